/*
 * Shows a booking summary for one room and date range, collects guest, co-resident and invoice
 * details, and submits the order. initData reads the booking bean, coupon list, dates and hotel
 * DataBean from the launching Intent and fills the labels and the per-day price list. Taps and
 * returned results then change shared fields (isCompany, invoice_type, couponId, money_s) that
 * initInternet later packs into HttpParams. The submit button runs initUp's checks, then printData
 * builds the co-resident lists before the order is posted to one of two endpoints chosen by
 * App.OUTTYPE. A successful JSON reply opens OrderPayActivity, and when that returns RESULT_OK
 * under request 101 this screen also finishes with RESULT_OK.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.DetailAdapter;
import com.fenrebex.citysharehouse.adapter.EstimatedAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;
import com.fenrebex.citysharehouse.bean.HotelDetail;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.AddFollowActivtiyt;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.RegexUtil;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 预定详情
 */

public class HouseDetailsActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.iv_alarm)
    ImageView ivAlarm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_expect)
    TextView tvExpect;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.ll_detail_transport)
    RelativeLayout llDetailTransport;
    @BindView(R.id.ll_plane_join)
    RelativeLayout llPlaneJoin;
    @BindView(R.id.ahd_fap)
    RelativeLayout layFap;
    @BindView(R.id.fapiao_manager)
    RelativeLayout fapiaoManager;
    @BindView(R.id.fapiao_name)
    TextView fapiaoName;
    @BindView(R.id.fapiao_dizhi)
    TextView fapiaoDizhi;
    @BindView(R.id.fapiao_tel)
    TextView fapiaoTel;
    @BindView(R.id.ha_follow)
    LinearLayout laFollow;
    @BindView(R.id.ha_num)
    LinearLayout laNum;
    @BindView(R.id.layout_gs)
    LinearLayout AddLayout;
    @BindView(R.id.add)
    TextView texAdd;
    @BindView(R.id.ah_gssf)
    EditText ediGssf;
    @BindView(R.id.ah_sfz)
    EditText editSfz;
    /**
     * Arrival-time choices listed by getEstimated; the tapped position is kept in SPUtils under
     * "estimat"/"index", not in a field of this class.
     */
    private String[] content = {"18:00之前", "20:00之前", "23:59之前", "次日凌晨06:00之前"};
    private AlertDialog alertDialog;
    private CloseHouseBean closeHouseBean = new CloseHouseBean();
    private ArrayList<CloseHouseBean.CouponBean> couponBeen = new ArrayList<>();
    /**
     * Invoice target sent as "invoice": 0 until a choice is made, 1 after ll_company or a returned
     * invoice of type "1", and 2 after ll_self or a returned invoice of type "2".
     */
    private int isCompany = 0;
    /**
     * Request code for the coupon picker; READ_CONTACT is the contact picker, while 1 (invoice
     * manager), 101 (payment) and 200 (co-resident entry) are written as literals.
     */
    private int COUPON_CHOSE = 1001;
    private String stopTimes = "";
    private String starTimes = "";
    private String couponId = "";
    private int READ_CONTACT = 1002;
    private PayOrderBean payOrderBean = new PayOrderBean();
    /**
     * Holds "1" or "2" while one of the two invoice-form options (c or d) is ticked, and "" while
     * neither is; submission stops if an invoice title is set but this is empty.
     */
    private String invoice_type = "";
    /**
     * Discount amount of the chosen coupon as text; it stays empty until a coupon comes back, and
     * once set, ll_detail also reveals the discount row.
     */
    private String money_s = "";
    @BindView(R.id.ahd_price_detail)
    RecyclerView recyslerview;

    /**
     * Replaced in initData by the "dataBean" extra; its day_money list feeds the price list.
     */
    HotelDetail.DataBean dataBean = new HotelDetail.DataBean();
    ArrayList<HotelDetail.DataBean.DayMoneyBean> moneyBeen = new ArrayList<>();

    /**
     * Comma-terminated co-resident names and ID numbers, rebuilt by printData right before each
     * submission.
     */
    public String tzXm = "";
    public String tzSfz = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_house_details_two;
    }

    @Override
    protected void initData() {
        // Resets the stored arrival-time choice to -1 so an earlier pick does not carry over;
        // getEstimated's list overwrites it with the tapped index.
        SPUtils.put("estimat", "index", -1);
        Log.v("this", App.RRSERVATION + "----HouseDetailsActivity");
        // The follow and count sections become visible only when App.RRSERVATION is 1; otherwise
        // they keep their layout visibility.
        if (App.RRSERVATION == 1) {
            laFollow.setVisibility(View.VISIBLE);
            laNum.setVisibility(View.VISIBLE);
        }
        // The launching Intent must carry closeHouseBean and dataBean, because both are
        // dereferenced right away in this method and in initViews.
        closeHouseBean = getIntent().getParcelableExtra("closeHouseBean");
        couponBeen = getIntent().getParcelableArrayListExtra("couponBeen");
        stopTimes = getIntent().getStringExtra("stopTimes");
        starTimes = getIntent().getStringExtra("starTimes");
        dataBean = (HotelDetail.DataBean) getIntent().getSerializableExtra("dataBean");
        // Title and address show the same text: the hotel name and cell address joined by "-".
        title.setText(getIntent().getStringExtra("hotel_home_name") + "-" + closeHouseBean.getCell_address());
        address.setText(getIntent().getStringExtra("hotel_home_name") + "-" + closeHouseBean.getCell_address());
        time.setText("入住：" + closeHouseBean.getCheck_time() + " 退房：" +  closeHouseBean.getEnd_time() + "(" + closeHouseBean.getDiffdate() + ")");
        // Both total labels start at the undiscounted total; a returned coupon rewrites them.
        totalMoney.setText("￥" + closeHouseBean.getTotal());
        tvTotalMoney.setText("￥" + closeHouseBean.getTotal());
        money.setText("￥" + closeHouseBean.getPrice());
        // The notice-agreement tick starts selected; initUp refuses to submit while it is
        // unselected.
        ivAlarm.setSelected(true);
        // In "帮人订房" mode the guest name and phone are editable and validated on submit; otherwise
        // they are filled from the booking member and locked.
        if ("帮人订房".equals(App.OUTTYPE)) {
            phoneNum.setEnabled(true);
            name.setEnabled(true);
        } else {
            phoneNum.setEnabled(false);
            name.setEnabled(false);
            name.setText(closeHouseBean.getMember().getRealname());
            phoneNum.setText(closeHouseBean.getMember().getUsername());
        }
        initViews();

    }

    /**
     * Copies day_money into moneyBeen and shows it through DetailAdapter in a vertical list;
     * moneyBeen is not cleared first, so this must run once, after dataBean is set.
     */
    public void initViews() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);

        moneyBeen.addAll(dataBean.getDay_money());

        recyslerview.setLayoutManager(layoutmanager);
        DetailAdapter adapter = new DetailAdapter(moneyBeen, this);
        recyslerview.setAdapter(adapter);//设置适配器
    }


    @Override
    protected void initBase() {
        // stateColor is assigned before super.initBase() runs, and the toolbar flag is cleared
        // after it.
        stateColor = R.color.lv_color;
        super.initBase();
        isShowToolBar = false;
    }

    /**
     * Shows the arrival-time list as a full-width dialog at the bottom of the screen; tapping a
     * row stores its index, refreshes the adapter so the choice is marked, and dismisses the
     * dialog.
     */
    private void getEstimated() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        alertDialog = builder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        View v = View.inflate(this, R.layout.dialog_estimated, null);
        ListView listView = (ListView) v.findViewById(R.id.lv_view);
        List<String> strings = Arrays.asList(content);
        final EstimatedAdapter estimatedAdapter = new EstimatedAdapter(strings, mActivity);
        listView.setAdapter(estimatedAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPUtils.put("estimat", "index", position);
                estimatedAdapter.notifyDataSetChanged();
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(true);
        WindowManager windowManager = getWindowManager();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Sets the dialog window width to the full display width.
        lParams.width = display.getWidth();  //设置宽度
        window.setAttributes(lParams);
        window.setContentView(v);

    }

    @OnClick({R.id.tv_next, R.id.layout_back})
    public void onClick(View view) {
        // tv_next starts the submission checks; layout_back closes the screen.
        switch (view.getId()) {
            case R.id.tv_next:
                initUp();
                break;
            case R.id.layout_back:
                finish();
        }
    }

    /**
     * True while the price-detail panel is hidden; each ll_detail tap flips it along with the
     * panel's visibility.
     */
    boolean detailExpanded = true;

    /**
     * Tick states of the two invoice-form options: 1 unticked, 2 ticked; ticking one resets the
     * other to 1, and tapping a ticked one clears invoice_type.
     */
    int invoiceOneState = 1;
    int invoiceTwoState = 1;
    @BindView(R.id.imga)
    ImageView imga;

    @BindView(R.id.imgb)
    ImageView imgb;

    @BindView(R.id.d)
    LinearLayout layoutd;

    @BindView(R.id.c)
    LinearLayout layouta;

    @BindView(R.id.youx)
    LinearLayout layoutx;

    @OnClick({R.id.add, R.id.tv_in, R.id.iv_alarm, R.id.ll_plane_join, R.id.ll_company, R.id.ll_self, R.id.ll_coupon, R.id.ll_detail,
            R.id.ll_detail_transport, R.id.ha_xzfp
            , R.id.c, R.id.d, R.id.ah_yh_lat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The co-resident form returns under request 200, where onActivityResult appends a
                // row to AddLayout.
                startActivityForResult(new Intent(HouseDetailsActivity.this, AddFollowActivtiyt.class), 200);
                break;
            case R.id.tv_in:
                // An empty notice link shows a toast instead of opening the web page.
                if (closeHouseBean.getNotice_of_occupancy().isEmpty()) {
                    ShowToast(getString(R.string.url_is_empty));
                } else {
                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("url", closeHouseBean.getNotice_of_occupancy()).putExtra("title", getString(R.string.join_alarm)));
                }
                break;
            case R.id.iv_alarm:
                // Toggles the agreement tick that initUp requires.
                ivAlarm.setSelected(ivAlarm.isSelected() ? false : true);
                break;
            case R.id.ll_plane_join:
                getEstimated();
                break;
            case R.id.ll_self:
                llCompany.setSelected(false);
                llSelf.setSelected(true);
                // ll_self and ll_company act as a pair: selecting one deselects the other and sets
                // isCompany to 2 or 1.
                isCompany = 2;
                break;
            case R.id.ll_company:
                llCompany.setSelected(true);
                llSelf.setSelected(false);
                isCompany = 1;
                break;
            case R.id.ll_coupon:
                L.e(couponBeen.toString());
                startActivityForResult(new Intent(mActivity, CouponChoseActivity.class).putExtra("couponBeen", couponBeen), COUPON_CHOSE);
                break;
            case R.id.ll_detail:
                // Once a coupon is chosen, the discount row is shown with its amount whenever the
                // detail panel is toggled.
                if (!money_s.equals("")) {
                    layout_yh.setVisibility(View.VISIBLE);
                    textView_Yhje.setText(money_s);
                }
                if (detailExpanded) {
                    llDetailTransport.setVisibility(View.VISIBLE);
                    detailExpanded = false;
                } else {
                    detailExpanded = true;
                    llDetailTransport.setVisibility(View.GONE);
                }
                break;
            // Hiding the panel here leaves detailExpanded false, so the next ll_detail tap takes
            // the hide branch and only the tap after that shows the panel again.
            case R.id.ll_detail_transport:
                llDetailTransport.setVisibility(View.GONE);
                break;
            case R.id.ha_xzfp:
                Intent intent = new Intent(this, FaPiaoManagerActivity.class);
                startActivityForResult(intent, 1);
                break;

            // Example: from the start, tapping c sets invoice_type "1", ticks imga and unticks
            // imgb; tapping d next sets "2", shows the mail row and resets invoiceOneState to 1;
            // tapping d again sets "" and unticks imgb.
            case R.id.c:
                if (invoiceOneState == 1) {
                    layoutx.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.zhifugou).into(imga);
                    Glide.with(this).load(R.mipmap.huiquan).into(imgb);
                    invoiceOneState = 2;
                    invoiceTwoState = 1;
                    invoice_type = "1";
                } else {
                    invoice_type = "";
                    layoutx.setVisibility(View.GONE);
                    invoiceOneState = 1;
                    Glide.with(this).load(R.mipmap.huiquan).into(imga);
                }

                break;

            case R.id.d: {
                if (invoiceTwoState == 1) {
                    invoice_type = "2";
                    // Only form "2" reveals the mailbox row, whose text is sent as "mail".
                    layoutx.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.zhifugou).into(imgb);
                    Glide.with(this).load(R.mipmap.huiquan).into(imga);
                    invoiceTwoState = 2;
                    invoiceOneState = 1;
                } else {
                    invoice_type = "";
                    layoutx.setVisibility(View.GONE);
                    invoiceTwoState = 1;
                    Glide.with(this).load(R.mipmap.huiquan).into(imgb);
                }
                break;

            }
        }
    }


    /**
     * Any reply code other than "1" shows the server's info text as a toast.
     */
    @Override
    protected void getCode(String code, String info, int num) {
        super.getCode(code, info, num);
        if (!code.equals("1")) {
            ShowToast(info);
        }
    }

    /**
     * 提交到后台
     */
    private void initUp() {
        // Checks run in order and stop at the first failure, each with its own toast: the
        // agreement tick, then in "帮人订房" mode a name, a valid mobile number, and a typed
        // co-resident name and ID that are both filled or both empty.
        if (!ivAlarm.isSelected()) {
            ShowToast(getString(R.string.please_chose_join_alarm));
            return;
        }
        if ("帮人订房".equals(App.OUTTYPE)) {
            if (name.getText().toString().isEmpty()) {
                ShowToast(getString(R.string.please_input_name));
                return;
            }

            if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
                ShowToast(getString(R.string.please_input_right_phone_num));
                return;
            }


            if (!ediGssf.getText().toString().trim().equals("")
                    &&
                    editSfz.getText().toString().trim().equals("")) {
                ShowToast(getString(R.string.please_input_identifying));
                return;
            }

            if (!editSfz.getText().toString().trim().equals("") &&
                    ediGssf.getText().toString().trim().equals("")) {
                ShowToast(getString(R.string.please_input_name_gs));
                return;
            }

            if (!fapiaoName.getText().toString().trim().equals("") &&
                    invoice_type.equals("")
                    ) {
                ShowToast("请选择发票形式");
                return;
            }


        }


        // In every mode, an invoice title without a chosen invoice form blocks submission.
        if (!fapiaoName.getText().toString().trim().equals("") &&
                invoice_type.equals("")
                ) {
            ShowToast("请选择发票形式");
            return;
        }


        // Only the "up" action is handled by initInternet.
        initInternet("up");
    }

    /**
     * 获取联系人
     */
    private void initGetPhoneNum() {
        // Opens the system contact picker; the result comes back under READ_CONTACT and fills the
        // name and phone fields.
        Uri uri = Uri.parse("content://contacts/people");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, READ_CONTACT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All result handling runs inside one try block, so an exception in any branch, such as a
        // null data Intent, ends handling with no message.
        try {
            if (resultCode == RESULT_OK && requestCode == COUPON_CHOSE) {
                CloseHouseBean.CouponBean bean = data.getParcelableExtra("bean");
                coupon.setText(bean.getTitle());
                money_s = bean.getMoney();
                couponId = bean.getId();

                // Example: total "300" and coupon money "50" give 250.0, which is shown in both
                // total labels without the ￥ prefix.
                Double jiage  = Double.parseDouble(closeHouseBean.getTotal()) - Double.parseDouble(money_s);
                tvTotalMoney.setText(jiage + "");
                totalMoney.setText(jiage + "");

            } else if (resultCode == RESULT_OK && requestCode == READ_CONTACT) {
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String[] contacts = AppManager.getPhoneContacts(mActivity, uri);
                if (contacts != null) {
                    name.setText(contacts[0]);
                    // Joining the pieces split on spaces removes them, so "123 456 789" becomes
                    // "123456789".
                    String astring[] = contacts[1].split(" ");
                    String newString = "";
                    if (astring.length == 0) {
                        newString = contacts[1];
                    } else {
                        for (String aAstring : astring) {
                            newString = newString + aAstring;
                        }
                    }
                    phoneNum.setText(newString);
                }
            } else if (resultCode == RESULT_OK && requestCode == 101) {
                // Payment finished under request 101: the RESULT_OK is passed back and this screen
                // closes.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            // Request 1 is handled whatever the resultCode: an empty title hides the invoice
            // block; otherwise title, address and phone are shown and isCompany follows the
            // returned type.
            if (requestCode == 1) {
                if (data.getStringExtra("title").equals("")) {
                    layFap.setVisibility(View.GONE);
                } else {
                    layFap.setVisibility(View.VISIBLE);
                    fapiaoManager.setVisibility(View.VISIBLE);
                    fapiaoName.setText(data.getStringExtra("title"));
                    fapiaoDizhi.setText(data.getStringExtra("address"));
                    fapiaoTel.setText(data.getStringExtra("phone"));
                    if (data.getStringExtra("type").equals("2")) {
                        isCompany = 2;
                    }
                    if (data.getStringExtra("type").equals("1")) {
                        isCompany = 1;
                    }
                }
            }

            // Request 200 also ignores resultCode; each return inflates one add_gs row with the
            // returned name and ID.
            if (requestCode == 200) {
                Log.v("this", data.getStringExtra("xm") + "-" + data.getStringExtra("sfz"));
                View hotelEvaluateView = View.inflate(this, R.layout.add_gs, null);
                final TextView teXm = (TextView) hotelEvaluateView.findViewById(R.id.xm);
                final TextView tesfz = (TextView) hotelEvaluateView.findViewById(R.id.sfz);
                teXm.setText(data.getStringExtra("xm"));
                tesfz.setText(data.getStringExtra("sfz"));
                AddLayout.addView(hotelEvaluateView);


                // Delete listeners are reattached to every row; once a third row exists (index 2
                // is reached) the add button hides, and deleting any row shows it again.
                for (int i = 0; i < AddLayout.getChildCount(); i++) {
                    if (i == 2) {
                        texAdd.setVisibility(View.GONE);
                    }

                    final View childAt = AddLayout.getChildAt(i);
                    LinearLayout del = (LinearLayout) childAt.findViewById(R.id.del);
                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddLayout.removeView(childAt);
                            texAdd.setVisibility(View.VISIBLE);
                        }
                    });


                }


            }


        } catch (Exception e) {

        }
    }

    /**
     * The typed co-resident pair is added first, and only when both its name and ID are non-empty.
     */
    private void printData() {
        StringBuilder sb = new StringBuilder();
        StringBuilder sbs = new StringBuilder();
        String gsXm = ediGssf.getText().toString().trim();
        String gsSfz = editSfz.getText().toString().trim();
        if (!gsXm.equals("") && !gsSfz.equals("")) {
            sb.append(gsXm).append(",");
            sbs.append(gsSfz).append(",");
        }
        // Joins the typed co-resident and every co-resident row into comma-terminated lists, e.g.
        // "A,B," and "id1,id2,"; with none both fields are empty.
        for (int i = 0; i < AddLayout.getChildCount(); i++) {
            final View childAt = AddLayout.getChildAt(i);
            TextView teXm = (TextView) childAt.findViewById(R.id.xm);
            TextView teSfz = (TextView) childAt.findViewById(R.id.sfz);
            Log.v("this", teXm.getText().toString() + "-" + teSfz.getText().toString());
            tzXm = sb.append(teXm.getText().toString().trim()).append(",").toString();
            tzSfz = sbs.append(teSfz.getText().toString().trim()).append(",").toString();
        }
        // Assigning after the loop makes the fields follow this call even when there are no rows,
        // replacing values left from an earlier submission.
        tzXm = sb.toString();
        tzSfz = sbs.toString();
    }


    /**
     * Runs printData first so the co-resident fields are current, then shows the loading dialog
     * and sends the order; coupon_id is added only when a coupon was chosen.
     */
    private void initInternet(String action) {
        printData();
        showLoadingDialog();
        HttpParams params = new HttpParams();


        params.put("member_id", App.UID);
        if (!couponId.isEmpty()) {
            params.put("coupon_id", couponId);
        }
        params.put("check_time", starTimes);
        params.put("end_time", stopTimes);
        params.put("id",closeHouseBean.getId());
        params.put("invoice",isCompany);

        params.put("co_resident", tzXm);
        params.put("co_idcard", tzSfz);
        params.put("invoice_type", invoice_type);
        params.put("mail", youxiang.getText().toString().trim());

        switch (action) {
            case "up":
                // "帮人订房" orders also send the entered resident and phone, and post to ADDORDERSHE
                // with request id 1; others post to ADD_ORDER with 0.
                if ("帮人订房".equals(App.OUTTYPE)) {
                    params.put("resident", name.getText().toString().trim());
                    params.put("phone", phoneNum.getText().toString().trim());

                    // These two puts repeat values already set above.
                    params.put("co_resident", tzXm);
                    params.put("co_idcard", tzSfz);

                    postResponse(Constantssss.ADDORDERSHE, params, 1, true);
                } else {
                    postResponse(Constantssss.ADD_ORDER, params, 0, true);
                }
                break;


        }

    }


    /**
     * The whole reply is parsed into a PayOrderBean, its boo is set to "1", and payment opens
     * under request 101, whose RESULT_OK closes this screen.
     */
    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);

        if (jsonObject != null) {
            payOrderBean = JSON.parseObject(jsonObject.toJSONString(), PayOrderBean.class);
            payOrderBean.setBoo("1");
            startActivityForResult(new Intent(mActivity, OrderPayActivity.class).putExtra("payOrderBean", payOrderBean), 101);
        }


    }


    /**
     * The string reply is parsed as JSON, and any code other than "1" shows its info text as a
     * toast.
     */
    @Override
    protected void getSuccess(String s, int num) {
        super.getSuccess(s, num);
        JSONObject jsonObject = JSONObject.parseObject(s);
        if (!jsonObject.getString("code").equals("1")) {
            ShowToast(jsonObject.getString("info"));
        }

    }

    /**
     * Discount row, shown by the ll_detail tap once money_s holds a coupon amount.
     */
    @BindView(R.id.ah_yh_lat)
    RelativeLayout layout_yh;
    @BindView(R.id.ah_yhje)
    TextView textView_Yhje;

}

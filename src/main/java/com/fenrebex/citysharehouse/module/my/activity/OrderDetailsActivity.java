/*
 * Displays one order passed in the intent as a MyOrderBean and adapts its action button to a
 * status code passed as "index". initData fills the views and measures the time left before the
 * order's del_time. It then either starts a per-second countdown or switches the screen to the
 * cancelled state through setBtn, which also rewrites index. initBtn picks its action from the pay
 * button's current text: open payment, choose new dates and rebook, or submit an extension. An
 * extension requests the renewable dates (request code 1), shows a date popup, queries the price
 * (code 3) and posts the renewal (code 0), whose response opens the payment screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.Godate;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.TimeChoseUtil;
import com.fenrebex.citysharehouse.utils.TimeUtil;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.DatePops;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONObject;

public class OrderDetailsActivity extends BaseToolbarActivity {
    @BindView(R.id.cell_name)
    TextView cellName;
    @BindView(R.id.cell_address)
    TextView cellAddress;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.check_time)
    TextView checkTime;
    @BindView(R.id.house_equip)
    TextView houseEquip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.dead_time)
    LinearLayout deadTime;
    @BindView(R.id.end_pay_time)
    TextView endPayTime;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_brd)
    TextView btnBrd;
    @BindView(R.id.layoutfp)
    LinearLayout layoutFp;
    @BindView(R.id.look_house_type)
    LinearLayout lookHouseType;
    @BindView(R.id.plane_time)
    TextView planeTime;
    @BindView(R.id.aod_fenx)
    RelativeLayout laFenx;
    @BindView(R.id.aod_la_tzr)
    LinearLayout laTzr;
    @BindView(R.id.aod_tzr)
    TextView texTzr;
    @BindView(R.id.layout_fanhui)
    RelativeLayout layoutFanhui;
    @BindView(R.id.ll_look_road)
    LinearLayout llLookRoad;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.in)
    TextView in;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.total_days)
    TextView totalDays;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.ll_chose_time)
    RelativeLayout llChoseTime;
    /**
     * Replaced in initData by the "myOrderBean" intent extra; every handler below reads it, so it
     * must hold the intent's order before any click is handled.
     */
    public MyOrderBean myOrderBean = new MyOrderBean();
    private CountDownTimer countDownTimer;
    /**
     * Filled from the renewal response in getSuccess(JSONObject) and handed on to the payment
     * screen.
     */
    private PayOrderBean payOrderBean = new PayOrderBean();
    /**
     * Status code from the intent: "0" awaiting payment, "1" paid, "2" completed, "3" cancelled,
     * "4" extension. setBtn overwrites it with "3" so that the expiry checks see the order as
     * cancelled.
     */
    private String index = "0";
    /**
     * Collects the dates chosen in the popups; choicTime sends it to the detail pages, and
     * chooseDate checks its end time before asking for a price.
     */
    private SearchBean searchBean = new SearchBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        Log.d("this", "OrderDetailsActivity");
        getDate();
        // Both extras are required: the switch below throws on a null index, and every later read
        // throws on a null bean.
        myOrderBean = getIntent().getParcelableExtra("myOrderBean");
        index = getIntent().getStringExtra("index");
        switch (index) {
            case "0":
                btnPay.setText(getString(R.string.pay_1));
                mStatus.setText(getString(R.string.waite_pay));
                deadTime.setVisibility(View.VISIBLE);
                break;
            case "1":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setText(getString(R.string.already_pay_money));
                deadTime.setVisibility(View.GONE);
                break;
            case "2":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setText(getString(R.string.already_complete));
                deadTime.setVisibility(View.GONE);
                break;
            case "3":
                setBtn(3);
                break;
            case "4":
                // For an extension the new stay starts where the current housing ends, so that end
                // date is shown as the check-in.
                in.setText(myOrderBean.getEnd_time_housing());
                btnPay.setText("确认支付");
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setVisibility(View.GONE);
                TimeChoseUtil.getInstance().initHotelTime(mActivity);
                deadTime.setVisibility(View.GONE);
                llChoseTime.setVisibility(View.VISIBLE);
                break;
        }
        Log.v("this", "getState:" + myOrderBean.getState());
        // Both buttons are visible only when notmi equals "1"; the two conditions are the same
        // test written two ways.
        btnPay.setVisibility((myOrderBean.getNotmi().equals("1")) ? (View.VISIBLE) : (View.GONE));
        btnBrd.setVisibility((!myOrderBean.getNotmi().equals("1")) ? (View.GONE) : (View.VISIBLE));
        cellName.setText(myOrderBean.getCell_address());
        cellAddress.setText(myOrderBean.getDeta_address());
        houseType.setText(myOrderBean.getHouse_type());
        checkTime.setText("入住：" + myOrderBean.getCheck_time() + " " + "离店：" + myOrderBean.getEnd_time());
        houseEquip.setText(myOrderBean.getEquip());
        name.setText(myOrderBean.getResident());
        phoneNum.setText(myOrderBean.getPhone());
        planeTime.setText(myOrderBean.getCheck_time());
        // invoice_type "0" hides the invoice row; "1" means a paper invoice and any other value an
        // electronic one, while invoice "1" marks a company title and anything else a personal
        // one, so type "2" with invoice "0" shows electronic (personal).
        if (!myOrderBean.getInvoice_type().equals("0")) {
            String tex = "";
            if (myOrderBean.getInvoice_type().equals("1")) {
                tex = "纸质发票";
            } else {
                tex = "电子发票";
            }
            String s;
            if (myOrderBean.getInvoice().equals("1")) {
                s = "单位";
            } else {
                s = "个人";
            }
            invoice.setText(tex + "(" + s + ")");
        } else {
            layoutFp.setVisibility(View.GONE);
        }
        orderNum.setText(myOrderBean.getOrder_number());
        orderTime.setText(myOrderBean.getOrder_time());
        // The share area is hidden only for the combination of notmi "2" and state "3".
        if (myOrderBean.getNotmi().equals("2")) {
            if (myOrderBean.getState().equals("3")) {
                laFenx.setVisibility(View.GONE);
            }
        }
        // The co-resident row is hidden when order_time is the empty string; otherwise it shows
        // co_resident.
        if (myOrderBean.getOrder_time().equals("")) {
            laTzr.setVisibility(View.GONE);
        } else {
            texTzr.setText(myOrderBean.getCo_resident());
        }
        //距支付截止时间的剩余毫秒数
        try {
            // del_time is decoded with Long.decode, which also accepts hex and octal forms,
            // formatted by TimeUtil and compared with the current time; non-numeric text throws
            // NumberFormatException and ends in the catch below.
            Long timeCount = TimeUtil.getTimeDifferenceMSecond(TimeUtil.getNowTime(), TimeUtil.getDateToString(Long.decode(myOrderBean.getDel_time())));
            L.e("时间相差毫秒值：" + timeCount);
            L.e("当前时间戳转换后的时间：" + TimeUtil.getDateToString(TimeUtil.getNowTimeSD()));
            // A null difference is shown as an expired deadline.
            if (timeCount == null) {
                endPayTime.setText(getString(R.string.time_over));
            } else {
                // The Long widens to float for Math.round(float), so the int result clamps at
                // Integer.MAX_VALUE, about 24.8 days in milliseconds, and large values lose
                // millisecond precision.
                int s = Math.round(timeCount);
                // A negative difference means the deadline has passed; only an unpaid or cancelled
                // order is switched to the cancelled state, and no countdown starts.
                if (s < 0) {
                    endPayTime.setText(getString(R.string.time_over));
                    if (index.equals("0") | index.equals("3")) {
                        setBtn(3);
                    }
                } else {
                    initDownTime(s);
                }
            }
        } catch (
                NumberFormatException e) {
            e.printStackTrace();
            L.e(e.toString());
            endPayTime.setText(getString(R.string.time_over));
        }
    }

    /**
     * 今天的日期
     */
    private int year;
    private int month;
    private int day;

    /**
     * Stores today's date for the picker in initChoseTime; month is zero-based, as Calendar
     * returns it.
     */
    private void getDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);//取的时候需要+1
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * The argument only sets index; the text, colour and hidden deadline are always those of a
     * cancelled order with a rebook button, which initBtn then maps to choicTime.
     */
    private void setBtn(int i) {
        index = "" + i;
        btnPay.setText(getString(R.string.plane_again));
        btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
        mStatus.setText(getString(R.string.already_cancel));
        mStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_normal));
        deadTime.setVisibility(View.GONE);
    }

    /**
     * 倒计时
     *
     * @param timeCount 剩余毫秒数
     */
    private void initDownTime(int timeCount) {
        // The timer is cancelled in onDestroy, so onFinish does not run after the screen is
        // finished.
        countDownTimer = new CountDownTimer(timeCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are not wrapped at 60: 3725000 ms gives 62 minutes and 3725 % 60 = 5
                // seconds, shown as "62:05".
                long minutes = millisUntilFinished / 60000L;
                long second = (millisUntilFinished / 1000) % 60;
                // Values under 10 get a leading "0" so each part has at least two digits.
                endPayTime.setText(((minutes >= 10) ? (minutes) : ("0" + minutes)) + ":" + ((second >= 10) ? (second) : ("0" + second)) + "");
            }


            @Override
            public void onFinish() {
                endPayTime.setText(getString(R.string.time_over));
                // At expiry an unpaid or cancelled order is treated as cancelled and the button
                // switches to rebooking.
                if (index.equals("0") | index.equals("3")) {
                    setBtn(3);
                }
            }
        }.
                start();

    }

    @Override
    protected void initBase() {
        // The white status colour is set before the base setup runs, and the toolbar flag is
        // cleared after it.
        stateColor = R.color.white;
        super.initBase();
        isShowToolBar = false;
    }

    @OnClick(R.id.layout_fanhui)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.ll_look_road, R.id.btn_pay, R.id.btn_brd, R.id.ll_chose_time, R.id.in, R.id.out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_look_road:
                // Opens the route map at the order's coordinates, labelled with the cell address.
                startActivity(new Intent(OrderDetailsActivity.this, MapPathActivity.class).putExtra("lat", myOrderBean.getLat()).putExtra("lng", myOrderBean.getLng()).putExtra("address", myOrderBean.getCell_address()));
                break;
            case R.id.btn_pay:
                initBtn();
                break;
            case R.id.ll_chose_time:
                getGodate();
                break;
            case R.id.btn_brd:
                // Starts a nearby search around the order's address and coordinates, checking in
                // today and leaving tomorrow, with dates from getDate(int).
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("check_time", getDate(0));//入住时间：今天
                intent.putExtra("end_time", getDate(1));//退房时间：明天
                intent.putExtra("content", myOrderBean.getDeta_address());
                intent.putExtra("lat", myOrderBean.getLat());
                intent.putExtra("lng", myOrderBean.getLng());
                startActivity(intent);
                break;
        }
    }

    /**
     * 可续住的日期
     */
    ArrayList<Godate.DataBean> godates = new ArrayList<>();

    private void chooseDate() {
        // end_time_housing must have at least two characters or substring throws; for a yyyy-MM-dd
        // value the last two characters are the day of month.
        String ss = myOrderBean.getEnd_time_housing();
        DatePops.Builder manager = new DatePops.Builder(this, godates, ss.substring(ss.length() - 2, ss.length()), ss);
        manager.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String startDate, String date) {
                Log.v("this", startDate);
            }

            @Override
            public void endDate(String endDate, String date) {
                Log.v("this", endDate + "endDate");
                // The chosen end date goes into the order bean, into searchBean (which finished
                // checks) and into the out view (which the requests read).
                myOrderBean.setEnd_time(endDate);
                searchBean.setEnd_time(endDate);
                out.setText(endDate);
            }

            @Override
            public void finished(String number) {
                // Nothing is sent until an end date has been chosen; otherwise a toast asks for
                // one.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    ShowToast("请选择结束日期");
                } else {
                    HttpParams p = new HttpParams();
                    p.put("member_id", App.UID);
                    p.put("order_number", myOrderBean.getOrder_number());
                    p.put("end_time", out.getText().toString());
                    // The priced period runs from the current housing end to the chosen date in
                    // out.
                    p.put("check_time", myOrderBean.getEnd_time_housing());
                    p.put("housing_id", myOrderBean.getHousing_id());
                    // Request code 3 is the one getSuccess(JSONObject) matches to show the price
                    // instead of opening payment.
                    postResponse(Constantssss.HOTELMoney, p, 3, false);
                }
            }
        });
        manager.setHeight(0.7f, 1f);
        manager.create().showAtLocation(orderNum, Gravity.BOTTOM, 0, 0);
    }

    public void getGodate() {
        HttpParams p = new HttpParams();
        p.put("member_id", App.UID);
        p.put("order_number", myOrderBean.getOrder_number());
        // Asks for the dates this order can be extended to; the reply is handled by
        // getSuccess(String).
        post(Constantssss.HOTELRENEW, p, 1, false);
    }

    @Override
    protected void getSuccess(String s, int num) {
        super.getSuccess(s, num);
        try {
            JSONObject job = new JSONObject(s);
            if (job.getString("code").equals("1")) {
                Godate godate = JSON.parseObject(s, Godate.class);
                ArrayList<Godate.DataBean> list = (ArrayList<Godate.DataBean>) godate.getData();
                godates.clear();
                godates.addAll(list);
                chooseDate();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取相对今天偏移若干天的日期（yyyy-MM-dd）
     */
    public String getDate(int i) {
        Date date = new Date();
        Calendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(Calendar.DAY_OF_MONTH, i);
        date = gc.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(date);
        Log.v("this", today);
        return today;
    }

    private void initChoseTime() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                // The picker's month is zero-based, hence m + 1; parts are not zero-padded, so
                // month index 4 and day 7 give "-5-7". A date that compare_date does not rank
                // after the housing end is rejected.
                if (TimeUtil.compare_date(String.valueOf(y + "-" + (m + 1) + "-" + d), myOrderBean.getEnd_time_housing()) <= 0) {
                    ShowToast("请重新选择日期");
                } else {
                    out.setText(y + "-" + (m + 1) + "-" + d);
                    // The day count is the TimeUtil difference from the housing end to the picked
                    // date.
                    totalDays.setText("共（" + TimeUtil.getTimeDifference(myOrderBean.getEnd_time_housing(), String.valueOf(y + "-" + (m + 1) + "-" + d)) + ")");
                }
            }
        };
        //主题：年月日，监听器，
        DatePickerDialog pickerDialog = new DatePickerDialog(mActivity, 0, listener, year, month, day);
        pickerDialog.show();
    }


    /**
     * 关于按钮的点击
     */
    private void initBtn() {
        // The button text set by initData or setBtn is the only state consulted, so changing those
        // strings changes which branch runs.
        String sBtn = btnPay.getText().toString();
        if (sBtn.equals(getString(R.string.pay_1))) {//付款
            AppManager.getInstance().jumpPayActivity(mActivity, "1", myOrderBean);
        }
        if (sBtn.equals(getString(R.string.plane_again))) {//改期
            choicTime();
        }
        if (sBtn.equals("确认支付"))//续费
        {
            // Renewal needs an end date in out, filled by the chooseDate popup.
            if (TextUtils.isEmpty(out.getText().toString())) {
                ShowToast("请选择结束日期");
            } else {
                initIntenet("xufang");
            }
        }
    }

    private void choicTime() {
        DatePop.Builder builder = new DatePop.Builder(mActivity);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String startDate, String date) {
                // Start and end dates accumulate in searchBean, which finished passes on with the
                // house id.
                searchBean.setCheck_time(startDate);
            }

            @Override
            public void endDate(String endDate, String date) {
                searchBean.setEnd_time(endDate);
            }

            @Override
            public void finished(String number) {
                Bundle bundle = new Bundle();
                bundle.putString("detail", "detail");
                bundle.putString("HOUSE_ID", myOrderBean.getHousing_id());
                bundle.putParcelable("searchBean", searchBean);
                // Order type "1" opens the hotel details page; every other type opens the check
                // details page.
                if (myOrderBean.getType().equals("1")) {
                    jumpToActivity(HotelDetailsActivity.class, bundle, false);
                } else {
                    jumpToActivity(CheckDetailsActivity.class, bundle, false);
                }
            }
        });
        builder.setHeight(0.7f, 1f);
        // The popup is anchored to the pop_content view in this layout, at the bottom of the
        // screen.
        builder.create().showAtLocation((View) findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0);
    }

    private void initIntenet(String action) {
        // The loading dialog is shown before the action switch, whatever the action.
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (action) {
            case "xufang":
                // The renewal is posted with request code 0, which getCode and
                // getSuccess(JSONObject) key on; end_time is sent only when out has text.
                params.put("order_number", myOrderBean.getOrder_number());
                if (!TextUtils.isEmpty(out.getText().toString())) {
                    params.put("end_time", out.getText().toString());
                }
                postResponse(Constantssss.XUFEIORDER, params, 0, false);
                break;
        }
    }


    @Override
    protected void getSuccess(com.alibaba.fastjson.JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        if (jsonObject != null) {
            if (what == 3) {
                totalMoney.setText(":￥" + jsonObject.getString("hotel_money"));
            } else {
                payOrderBean = JSON.parseObject(jsonObject.toString(), PayOrderBean.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("payOrderBean", payOrderBean);
                jumpToActivity(OrderPayActivity.class, bundle, false);
            }
        }
    }

    @Override
    protected void getCode(String code, String info, int num) {
        super.getCode(code, info, num);
        if (code.equals("2") && num == 0) {
            ShowToast(info);
        }
        if (code.equals("3") && num == 0) {
            ShowToast(info);
        }
    }


    /**
     * Every share callback only writes a log entry.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            Log.e("TAG++onStart", platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("TAG+onResult", platform.toString());

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("TAG+onError", platform.toString() + t.toString());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("TAG+onCancel", platform.toString());

        }
    };
    /**
     * Fixed link shared by share(), built from the configured host when the activity object is
     * created.
     */
    String url = Constantssss.httpHost
            + "WedView/share/order_number/DI201815234339633863/token/" +
            "YOUR_TOKEN"
            ;


    /**
     * Sends a web card with a fixed title and description and the app logo as thumbnail to the
     * given platform; results reach only shareListener.
     */
    private void share(SHARE_MEDIA share) {
        String ss = "44444";
        UMImage umImage = new UMImage(mActivity, R.mipmap.logo);//资源文件

        // thumb is the same object as umImage, so the compress style is set on the logo image
        // itself.
        UMImage thumb = umImage;
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        UMWeb web = new UMWeb(url);
        web.setThumb(thumb);
        web.setTitle("这是标题！！！！");
        web.setDescription("这是描述！！！！！！！！");
        if (!TextUtils.isEmpty(ss)) {
            if (!UMShareAPI.get(mActivity).isInstall(mActivity, share)) {
                if (share != SHARE_MEDIA.SINA) {
                }
            }
            new ShareAction(mActivity).withMedia(web).setPlatform(share).setCallback(shareListener).share();
        }
    }

    /**
     * Builds a bottom share sheet; show() runs first because AlertDialog builds its own content on
     * first show, and setting the window content afterwards replaces it so that the custom buttons
     * can be found.
     */
    public void showDialog() {
        Log.v("this", "showDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.getWindow().setGravity(Gravity.BOTTOM);   //设置窗口出现位置
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); //设置透明

        dialog.getWindow().setContentView(R.layout.dialog_invitefriend);
        dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each platform button closes the sheet before starting the share.
        dialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        dialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        dialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });
        dialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ)) {

                }
                share(SHARE_MEDIA.QZONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // countDownTimer stays null when no countdown was started, as with an expired or
        // unreadable deadline.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

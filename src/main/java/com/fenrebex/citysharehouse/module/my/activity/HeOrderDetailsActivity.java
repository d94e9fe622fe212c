/*
 * Shows the details of one booking order and adapts the pay button, status label, deadline row and
 * share row to the order's state; the order comes from the MyOrderBean and the "index" status
 * string in the launching intent. initData fills the views, then either starts a countdown to the
 * payment deadline or marks the time as over, and setBtn switches the screen to its cancelled
 * look. The pay button's current text decides what its click does: go to payment, or open a date
 * picker that leads to a details screen. Sharing first asks the server for a link; getSuccess
 * stores it and opens the platform dialog, and share sends it. onDestroy stops the countdown.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.TimeUtil;
import com.fenrebex.citysharehouse.view.DatePop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

public class HeOrderDetailsActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_fanhui)
    RelativeLayout layoutFanhui;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.end_pay_time)
    TextView endPayTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.cell_name)
    TextView cellName;
    @BindView(R.id.cell_address)
    TextView cellAddress;
    @BindView(R.id.ll_look_road)
    LinearLayout llLookRoad;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.look_house_type)
    LinearLayout lookHouseType;
    @BindView(R.id.check_time)
    TextView checkTime;
    @BindView(R.id.house_equip)
    TextView houseEquip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.plane_time)
    TextView planeTime;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.dead_time)
    LinearLayout deadTime;
    @BindView(R.id.fab)
    LinearLayout layoutFp;
    @BindView(R.id.oda_tzr)
    TextView texTzr;
    @BindView(R.id.aod_fenx)
    RelativeLayout fxLayout;

    /**
     * Replaced in initData by the order from the intent, so every later read uses that parcel.
     */
    private MyOrderBean myOrderBean = new MyOrderBean();
    private CountDownTimer countDownTimer;
    /**
     * Status code from the intent; setBtn rewrites it to "3", and both deadline checks read it to
     * decide whether an expired order shows as cancelled.
     */
    private String index = "";

    /**
     * Filled by the date picker's callbacks and passed on as "searchBean" when rebooking.
     */
    private SearchBean searchBean = new SearchBean();

    /**
     * Turned off for unpaid orders; onViewClicked then shows a toast instead of requesting a share
     * link.
     */
    boolean canShare = true;
    /**
     * Default share link; getSuccess replaces it with the link from the server before the share
     * dialog opens, and share uses whichever value is current.
     */
    String url = Constantssss.httpHost + "WedView/share/order_number/DI201815234339633863/token/TOKEN_PLACEHOLDER";


    @Override
    protected int getContentView() {
        return R.layout.activity_he_order_details;
    }

    @Override
    protected void initData() {
        Log.d("this", "HeOrderDetailsActivity");
        myOrderBean = getIntent().getParcelableExtra("myOrderBean");
        index = getIntent().getStringExtra("index");

        // A not_member_id above zero hides the share row; Integer.valueOf needs a numeric string
        // here.
        if (Integer.valueOf(myOrderBean.getNot_member_id()) > 0){
            fxLayout.setVisibility(View.GONE);
        }

        L.e(index);
//订单 0未支付 1已支付 2已完成 3已取消
        switch (index) {
            case "0":
                canShare = false;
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
        }
        // The order's own state is applied second and overrides the index look where it matches,
        // and its codes differ, with "1" meaning unpaid here. For example, index "0" with state
        // "2" ends with the rebook text, the paid label and the deadline row hidden, while
        // canShare stays false from the first switch.
        switch (myOrderBean.getState()) {
            case "2":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setText(getString(R.string.already_pay_money));
                deadTime.setVisibility(View.GONE);
                break;
            case "3":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setText(getString(R.string.already_complete));
                deadTime.setVisibility(View.GONE);
                break;
            case "1":
                canShare = false;
                btnPay.setText(getString(R.string.pay_1));
                mStatus.setText(getString(R.string.waite_pay));
                deadTime.setVisibility(View.VISIBLE);
                break;


        }
        // The pay button is shown only when notmi is "1", whatever text the switches gave it.
        btnPay.setVisibility(myOrderBean.getNotmi().equals("1")?View.VISIBLE:View.GONE);
        totalMoney.setText("￥" + myOrderBean.getTotal());
        Glide.with(mActivity).load(myOrderBean.getArea_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.beijs).into(bgIv);
        cellName.setText(myOrderBean.getCell_address());
        cellAddress.setText(myOrderBean.getDeta_address());
        houseType.setText(myOrderBean.getHouse_type());
        checkTime.setText("入住：" + myOrderBean.getCheck_time() + " 离店：" + myOrderBean.getEnd_time());
        houseEquip.setText(myOrderBean.getEquip());
        name.setText(myOrderBean.getResident());
        phoneNum.setText(myOrderBean.getPhone());
        planeTime.setText(myOrderBean.getCheck_time());
        // "0" means no invoice, "1" a company invoice and any other value a personal one; with "0"
        // the invoice row is also hidden below.
        invoice.setText(myOrderBean.getInvoice().equals("0") ? "没有发票" : myOrderBean.getInvoice().equals("1") ? "单位" : "个人");

        if (myOrderBean.getInvoice().equals("0")){
            layoutFp.setVisibility(View.GONE);
        }

        orderNum.setText(myOrderBean.getOrder_number());
        orderTime.setText(myOrderBean.getOrder_time());
        texTzr.setText(myOrderBean.getCo_resident());

        // Milliseconds from now until the order's del_time; negative means the payment window has
        // closed. Long.decode throws NumberFormatException on a bad value, which the catch below
        // handles.
        try {
            Long timeCount = TimeUtil.getTimeDifferenceMSecond(TimeUtil.getNowTime(), TimeUtil.getDateToString(Long.decode(myOrderBean.getDel_time())));
            L.e("时间相差毫秒值：" + timeCount);
            // s is the remaining time in milliseconds; for example 90000 starts a countdown at
            // 01:30, while a past deadline gives a negative value.
            int s = Math.round(timeCount);
            if (s < 0) {
                endPayTime.setText(getString(R.string.time_over));
                // Only an unpaid or cancelled order turns cancelled on expiry; a paid or completed
                // order keeps its look. The single | evaluates both comparisons.
                if (index.equals("0")|index.equals("3")) {
                    setBtn(3);
                }
            } else
                initDownTime(s);
        } catch (NumberFormatException e) {
            // A del_time that is not a number leaves the deadline text as time over and does not
            // change the button.
            e.printStackTrace();
            endPayTime.setText(getString(R.string.time_over));
        }

    }

    /**
     * Switches the screen to the cancelled look: status label greyed, deadline row hidden, and the
     * button given the rebook text so initBtn opens the date picker. It also rewrites index to the
     * given number, which callers pass as 3.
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
     * Counts down in one-second steps. For example, 125000 ms left shows "02:05". Minutes are not
     * limited to 59, so 3600000 ms shows "60:00". When the count ends, an unpaid or cancelled
     * order shows as cancelled.
     */
    private void initDownTime(int timeCount) {
        countDownTimer = new CountDownTimer(timeCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes and seconds come from whole seconds left, and each is zero-padded when
                // below 10.
                long minute = millisUntilFinished / 1000 / 60;
                long second = millisUntilFinished / 1000 % 60;
                endPayTime.setText("" + (minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : "0" + second) + "");
                endPayTime.setClickable(false);

            }

            @Override
            public void onFinish() {
                endPayTime.setText(getString(R.string.time_over));
                // Same rule as the expiry check in initData; index may already be "3" from setBtn.
                if (index.equals("0") | index.equals("3")) {
                    setBtn(3);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initBase() {
        // stateColor is set before the base setup runs and isShowToolBar after it; this screen
        // closes through layout_fanhui instead of a toolbar.
        stateColor = R.color.lv_color;
        super.initBase();
        isShowToolBar = false;
    }

    @OnClick(R.id.layout_fanhui)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.btn_pay, R.id.ll_look_road, R.id.look_house_type, R.id.aod_fenx})
    public void onViewClicked(View view) {
        // The route view passes the order's lat, lng and cell address to MapPathActivity; sharing
        // is refused while canShare is false; the pay button goes to initBtn.
        switch (view.getId()) {
            case R.id.ll_look_road:
                Log.v("this", "ll_look_road");
                startActivity(new Intent(this, MapPathActivity.class).putExtra("lat", myOrderBean.getLat()).putExtra("lng", myOrderBean.getLng()).putExtra("address", myOrderBean.getCell_address()));
                break;
            case R.id.aod_fenx:
                if (!canShare) {
                    ShowToast("请先支付");
                    return;
                }
                sharedata(myOrderBean.getOrder_number());
                break;
            case R.id.btn_pay:
                initBtn();
                break;
        }
    }

    /**
     * Asks the server for a share link for this order on behalf of App.UID; the reply reaches
     * getSuccess with request code 0.
     */
    public void sharedata(String order_number) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("order_number", order_number);
        post(Constantssss.ORDERSHARE, params, 0, false);
    }

    /**
     * Reads data.url from the share reply into url, then opens the share dialog; if the reply
     * lacks that field or is not JSON, the exception is swallowed and no dialog appears.
     */
    @Override
    protected void getSuccess(String s, int num) {
        super.getSuccess(s, num);
        try {
            url = new JSONObject(s).getJSONObject("data").getString("url");
            showDialog();

        } catch (Exception e) {
        }

    }

    /**
     * Decides by the button's current text as set by initData or setBtn: the pay text opens
     * payment through AppManager with type "1" and the order, the rebook text opens the date
     * picker, and any other text does nothing.
     */
    private void initBtn() {
        String sBtn = btnPay.getText().toString();
        if (sBtn.equals(getString(R.string.pay_1))) {
            AppManager.getInstance().jumpPayActivity(mActivity, "1", myOrderBean);
        } else if (sBtn.equals(getString(R.string.plane_again))) {
            choicTime();
        }
    }

    /**
     * 重新选日期
     */
    private void choicTime() {
        DatePop.Builder builder = new DatePop.Builder(mActivity);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String s, String time) {
                searchBean.setCheck_time(s);
            }

            @Override
            public void endDate(String s, String time) {
                searchBean.setEnd_time(s);

            }

            // Once the dates are picked, opens the house's details with the chosen dates in
            // searchBean; type "1" selects the hotel screen, any other type the check-in screen.
            @Override
            public void finished(String s) {
                Bundle b = new Bundle();
                b.putString("detail", "detail");    //从哪里跳转来的
                b.putString("HOUSE_ID", myOrderBean.getHousing_id());
                b.putParcelable("searchBean", searchBean);
                if (myOrderBean.getType().equals("1")) {
                    jumpToActivity(HotelDetailsActivity.class, b, false);
                } else
                    jumpToActivity(CheckDetailsActivity.class, b, false);
            }
        });
        builder.setHeight(0.7f, 1f);
        // The popup is anchored at the bottom of the pop_content view.
        builder.create().showAtLocation((View) findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a web card from the current url, with the scaled logo as thumbnail and a fixed title
     * and description, then shares it to the given platform with shareListener receiving the
     * outcome.
     */
    private void share(SHARE_MEDIA platform) {
        UMImage image = new UMImage(mActivity, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle("你住房我买单!");
        web.setDescription("Hi 朋友,我在乐宿app为你定了一个房，点击入住。");

        String title = "44444";
        if (!TextUtils.isEmpty(title)) {
            if (!UMShareAPI.get(mActivity).isInstall(mActivity, platform) && platform != SHARE_MEDIA.SINA) {
            }
            new ShareAction(mActivity)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        }

    }

    /**
     * Bottom-aligned dialog with a transparent background. Its layout is set on the window after
     * show(), because showing an AlertDialog installs its own content, which would replace a
     * layout set earlier. Each platform button dismisses the dialog before sharing.
     */
    public void showDialog() {
        Log.v("this", "showDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.getWindow().setContentView(R.layout.dialog_invitefriend);

        dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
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

    /**
     * Only logs the share outcome for each platform; nothing on screen changes.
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

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer update views or call setBtn once the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

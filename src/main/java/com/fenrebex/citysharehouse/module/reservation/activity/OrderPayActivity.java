/*
 * Shows the order's stay dates, total and address, lets the user pick one of three pay ways, and
 * drives each way's server round trips. Every request goes through initInternet, and each answer
 * is told apart by its what code. Codes 2 and 4 carry the Alipay and WeChat pay data, and codes 3
 * and 5 mean paid. The password check (what 1) is acted on in codeIsTwoThree. The Alipay result
 * comes back on a worker thread and passes through mHandler, which reports success to the server
 * before the screen closes.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.alipay.OrderInfoUtil2_0;
import com.fenrebex.citysharehouse.module.alipay.PayResult;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;
import com.fenrebex.citysharehouse.view.PasswordView;

import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Pays the order of the Parcelable extra "payOrderBean" (the "order" extra of AppManager holds
 * only its number and total again and is not read). WeChat (0) and Alipay (1) ask ZHIFU for the
 * pay data; the balance (2) asks PAY_IDENTIFY_PSW whether a payment password is set: "2" shows the
 * server's info, "3" takes the password in the zhifu_dialog and pays through SET_ZHIFU. A paid order sets RESULT_OK and closes the screen.
 */
public class OrderPayActivity extends BaseToolbarActivity {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.ali_pay)
    ImageView aliPay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.account_pay)
    ImageView accountPay;
    @BindView(R.id.rl_account_pay)
    RelativeLayout rlAccountPay;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    // The merchant key of WeChat pay, which signs the app's pay request.
    private static final String WX_API_KEY = "WX_API_KEY_PLACEHOLDER";
    /**
     * The what of the message the Alipay thread posts to mHandler. handleMessage does not check
     * it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Starts as an empty bean, so initData's getters have an object even when no extra was passed.
     */
    private PayOrderBean payOrderBean = new PayOrderBean();
    /**
     * Taken from the bean at start, then overwritten with the order_number of the Alipay answer.
     * The later SuccessfulBack request therefore sends the server's number.
     */
    private String orderNumber = "";
    /**
     * 0 is WeChat, 1 is Alipay and 2 is balance. Only setBtn sets it, and initData starts it at
     * WeChat.
     */
    private int thisPayWay;
    /** 1 while the PAY_IDENTIFY_PSW answer is awaited: its codes 2 and 3 ask for the password. */
    private int judge = 0;
    /**
     * The last password typed in zhifu_dialog. initInternet("3") sends nothing while it is empty.
     */
    private String getPassword = "";
    private IWXAPI api;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.order_pay_title));
        // The WeChat API object is created and registered in initData, before any pay request can
        // need it.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayOrderBean bean = getIntent().getParcelableExtra("payOrderBean");
        if (bean != null) {
            payOrderBean = bean;
        }
        // Read after the possible replacement by the extra, so it is the passed order's number.
        orderNumber = payOrderBean.getOrder_number();
        if (!TextUtils.isEmpty(payOrderBean.getCheck_time())) {
            // The stay line is set only when a check-in time exists. A missing end time is dropped
            // by join.
            time.setText(getString(R.string.order_pay_stay, payOrderBean.getCheck_time(), join(payOrderBean.getEnd_time())));
        }
        // join of a single part returns that part or "", so a missing total shows just "￥".
        totalMoney.setText("￥" + join(payOrderBean.getTotal()));
        address.setText(join(payOrderBean.getHotel_home_name(), payOrderBean.getCell_address(),
                payOrderBean.getCommunity(), payOrderBean.getFloor(), payOrderBean.getHouse_num()));
        // WeChat is preselected, matching the default of thisPayWay.
        setBtn(0);
    }

    /** The non-empty parts, separated by spaces. */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // The space goes in only once sb already holds text. For example, join("A", null,
                // "", "3") gives "A 3", with no leading or doubled space.
                sb.append(sb.length() > 0 ? " " : "").append(part);
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.rl_account_pay, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                initPay();
                break;
            case R.id.rl_wechat:
                setBtn(0);
                break;
            case R.id.rl_alipay:
                setBtn(1);
                break;
            case R.id.rl_account_pay:
                setBtn(2);
                break;
        }
    }

    private void setBtn(int i) {
        thisPayWay = i;
        // The three flags are set from the same i, so exactly one pay icon is selected.
        wechat.setSelected(i == 0);
        aliPay.setSelected(i == 1);
        accountPay.setSelected(i == 2);
    }

    private void initPay() {
        // Only 2 and 1 are tested; any other value, including the default 0, pays by WeChat.
        if (thisPayWay == 2) {
            initInternet("psw");
        } else if (thisPayWay == 1) {
            initInternet("alipay");
        } else {
            initInternet("wechat");
        }
    }

    private void initInternet(String type) {
        // Every request shows the loading dialog first. The "3" branch removes it itself when it
        // sends nothing.
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // judge is reset on every request and set to 1 only for the password check. codeIsTwoThree
        // can therefore tell whether codes 2 and 3 answer that check or some other request.
        judge = 0;
        switch (type) {
            case "psw":
                judge = 1;
                // getSuccess has no branch for what 1. The outcome of this check is handled in
                // codeIsTwoThree.
                postResponse(Constantssss.PAY_IDENTIFY_PSW, params, 1, true);
                break;
            case "alipay":
                params.put("order_number", orderNumber);
                params.put("pay_type", "al_pay");
                postResponse(Constantssss.ZHIFU, params, 2, true);
                break;
            case "huidiao":
                params.put("order_number", orderNumber);
                // Sent only from mHandler after Alipay reports 9000. Its answer (what 3) closes
                // the screen as paid.
                postResponse(Constantssss.SuccessfulBack, params, 3, true);
                break;
            case "wechat":
                params.put("order_number", orderNumber);
                params.put("pay_type", "wx_pay");
                // The same ZHIFU endpoint as Alipay. pay_type and the what code tell the two
                // apart.
                postResponse(Constantssss.ZHIFU, params, 4, true);
                break;
            case "3":
                // An empty password ends the attempt silently after the loading dialog is removed.
                if (TextUtils.isEmpty(getPassword)) {
                    cancelLoadingDialog();
                    return;
                }
                params.put("order_number", orderNumber);
                params.put("paypassword", getPassword);
                postResponse(Constantssss.SET_ZHIFU, params, 5, true);
                break;
        }
    }

    /** The order is paid: the caller (HouseDetailsActivity waits on 101) gets RESULT_OK. */
    private void paid() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // 3 and 5 are tested before the null check, so these answers close the screen even without
        // a JSON body.
        if (what == 3 || what == 5) {
            paid();
        } else if (jsonObject == null) {
            return;
        } else if (what == 2) {
            String ase = jsonObject.getString("ASE");
            orderNumber = jsonObject.getString("order_number");
            String appid = jsonObject.getString("appid");
            String total = jsonObject.getString("total");
            String timeoutExpress = jsonObject.getString("timeout_express");
            String notifyUrl = jsonObject.getString("notify_url");
            // When ASE is null or empty, rsa2 is false and nothing more happens for this answer.
            boolean rsa2 = ase != null && ase.length() > 0;
            if (rsa2) {
                // buildOrderParam gives the query string and getSign the signature part. Joined
                // with "&", they form the orderInfo that PayTask takes.
                Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(appid, rsa2, orderNumber, total, timeoutExpress, notifyUrl);
                String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
                String sign = OrderInfoUtil2_0.getSign(params, ase, rsa2);
                final String orderInfo = orderParam + "&" + sign;
                // PayTask blocks, so it runs off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The second argument asks the Alipay SDK to show its own loading view
                        // while paying.
                        Map<String, String> result = new PayTask(OrderPayActivity.this).payV2(orderInfo, true);
                        Log.e("msp", result.toString());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The result is handed to mHandler because the toast and request that
                        // follow run on the main thread.
                        mHandler.sendMessage(msg);
                    }
                }).start();
            }
        } else if (what == 4) {
            // WeChat must be installed and its API level must reach Build.PAY_SUPPORTED_SDK_INT.
            // Otherwise only a toast is shown and no request is sent.
            if (!api.isWXAppInstalled()) {
                ShowToast("未安装微信");
            } else if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                ShowToast("当前版本微信不支持支付功能");
            } else {
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("mch_id");
                request.prepayId = jsonObject.getString("prepay_id");
                // "Sign=WXPay" is the fixed package value of WeChat's app pay request.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = jsonObject.getString("nonce_str");
                request.timeStamp = jsonObject.getString("timeStamp");
                // The sign fields are added in ascending name order. genAppSign concatenates them
                // exactly as given and does not sort them.
                List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                signParams.add(new BasicNameValuePair("appid", request.appId));
                signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
                signParams.add(new BasicNameValuePair("package", request.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
                request.sign = genAppSign(signParams);
                api.sendReq(request);
            }
        }
    }

    @Override
    protected void codeIsZero(String code, String info) {
        super.codeIsZero(code, info);
        // The server's info is shown for answers the base class reports with code 0.
        ShowToast(info);
    }

    @Override
    protected void codeIsTwoThree(String code, String info) {
        // Code "2" (no payment password yet) opens SetPaymentPasswordActivity to set one, as
        // DepositActivity does; code "3" asks for the password here.
        if (judge != 1) {
            // Outside the password check, codes 2 and 3 only show the server's info.
            ShowToast(info);
        } else if (code.equals("2")) {
            // The bean and index "1" go along, so the password screen also receives this order.
            // Its result returns under request code 101.
            startActivityForResult(new Intent(mActivity, SetPaymentPasswordActivity.class).putExtra("index", "1")
                    .putExtra("isSetPsw", code).putExtra("payOrderBean", payOrderBean), 101);
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // The custom content is set after show(), once the AlertDialog has installed its own
            // content, so the dialog does not overwrite it.
            dialog.getWindow().setContentView(R.layout.zhifu_dialog);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            // For example, a display 1920 pixels high gives a dialog 1280 pixels high at the
            // bottom of the screen.
            p.height = dm.heightPixels * 2 / 3;
            dialog.getWindow().setAttributes(p);
            final PasswordView zhifu = (PasswordView) dialog.getWindow().findViewById(R.id.zhifu_zhifu);
            zhifu.setPayPswAlarm("请输入密码");
            zhifu.setOnFinishInput(new OnPasswordInputFinish() {
                @Override
                public void inputFinish() {
                    // The dialog closes as soon as input finishes, and the password goes straight
                    // to SET_ZHIFU, whose answer is what 5.
                    dialog.dismiss();
                    getPassword = zhifu.getStrPassword();
                    initInternet("3");
                }
            });
        }
    }

    /**
     * Created as a field while the Activity is constructed on the main thread, so its messages are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // resultStatus 9000 means paid; the server is then told through SuccessfulBack.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ShowToast("支付成功");
                initInternet("huidiao");
            } else {
                ShowToast("支付失败");
            }
        }
    };

    /** WeChat's app sign: MD5 of "name=value&..." + "key=" + the merchant key, in upper case. */
    public static String genAppSign(List<NameValuePair> params) {
        // For example, the pairs appid=a and noncestr=n produce the string
        // "appid=a&noncestr=n&key=" followed by WX_API_KEY, which is then hashed.
        StringBuilder sb = new StringBuilder();
        for (NameValuePair param : params) {
            sb.append(param.getName()).append('=').append(param.getValue()).append('&');
        }
        sb.append("key=").append(WX_API_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                // %02X writes two upper-case hex digits per byte, so the 16-byte MD5 becomes 32
                // characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // If the encoding or the digest fails, an empty string is returned as the sign.
            return "";
        }
    }
}

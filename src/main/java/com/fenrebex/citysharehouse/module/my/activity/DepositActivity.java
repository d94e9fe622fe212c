/*
 * Deposit top-up screen. The caller passes an order number and total, the user picks WeChat,
 * Alipay or account balance, and the pay button posts a request whose integer code routes the
 * reply in getSuccess. Alipay replies become a signed order string paid on a background thread,
 * and mHandler reports a success back to the server. WeChat replies become a signed PayReq sent to
 * the WeChat app. For balance payment, codeIsTwoThree either opens password setup or shows a
 * password dialog whose input triggers the charge.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.nostra13.universalimageloader.utils.L;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.alipay.OrderInfoUtil2_0;
import com.fenrebex.citysharehouse.module.alipay.PayResult;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;
import com.fenrebex.citysharehouse.view.PasswordView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 押金充值界面
 */

public class DepositActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.account_pay)
    ImageView accountPay;
    @BindView(R.id.rl_account_pay)
    RelativeLayout reAccountPay;
    @BindView(R.id.ali_pay)
    ImageView aliPay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    private String money = "";
    private String total = "";
    private String prompt = "0";
    /**
     * The selected payment method: -1 means none, 0 WeChat, 1 Alipay and 2 account balance. Only
     * selectBtn changes it.
     */
    private int thisPayWay = -1;
    /**
     * orderNumber holds the number from the Alipay reply, while order_number comes from the intent
     * and is sent with the payment requests.
     */
    private String orderNumber = "";
    private String order_number = "";
    /**
     * Carries the order number to the payment password setup screen.
     */
    private PayOrderBean payOrderBean = new PayOrderBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_deposit;
    }

    @Override
    protected void initData() {
        initToobar("押金充值");
        // The WeChat API is created here, before any reply with code 4 can arrive, because that
        // branch needs api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        order_number = getIntent().getStringExtra("order_number");
        // This local shadows the total field, which stays empty until an Alipay reply fills it.
        String total = getIntent().getStringExtra("total");
        payOrderBean.setOrder_number(order_number);
        tvMoney.setText("￥" + total);
    }

    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.rl_account_pay, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_up:
                initPay();
                break;
            case R.id.rl_wechat:
                selectBtn(0);
                break;
            case R.id.rl_alipay:
                selectBtn(1);
                break;
            case R.id.rl_account_pay:
                selectBtn(2);
                break;
        }
    }

    /**
     * Keeps the three check images in step with thisPayWay so that one is selected at a time. For
     * example, index 1 selects only aliPay.
     */
    private void selectBtn(int index) {
        thisPayWay = index;
        wechat.setSelected(index == 0);
        aliPay.setSelected(index == 1);
        accountPay.setSelected(index == 2);
    }

    //根据所选支付方式发起请求
    private void initPay() {
        // When no method has been chosen, only a toast is shown and no request is sent.
        if (thisPayWay == -1) {
            ShowToast(getString(R.string.please_chose_pay_way));
        } else if (thisPayWay == 0) {
            initInternet("wechat");
        } else if (thisPayWay == 1) {
            initInternet("alipay");
        } else {
            initInternet("psw");
        }
    }

    /**
     * Every action sends member_id. The request codes are 3 for the Alipay success callback, 1 for
     * the password charge, 2 for Alipay order data, 4 for WeChat order data and 0 for the password
     * check.
     */
    private void initInternet(String action) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (action) {
            case "huidiao"://支付成功回调地址
                params.put("order_number", order_number);
                postResponse(Constantssss.SuccessfulBack, params, 3, true);
                break;
            case "3":
                params.put("order_number", order_number);
                // With no password stored, the loading dialog is closed and nothing is sent.
                if (TextUtils.isEmpty(getPassword)) {
                    cancelLoadingDialog();
                } else {
                    params.put("paypassword", getPassword);
                    postResponse(Constantssss.SET_ZHIFU, params, 1, true);
                }
                break;
            case "alipay":
                params.put("order_number", order_number);
                params.put("pay_type", "al_pay");
                postResponse(Constantssss.ZHIFU, params, 2, true);
                break;
            case "wechat":
                params.put("order_number", order_number);
                params.put("pay_type", "wx_pay");
                postResponse(Constantssss.ZHIFU, params, 4, true);
                break;
            case "psw":
                // Code 0 has no branch in getSuccess(JSONObject, int) below.
                postResponse(Constantssss.PAY_IDENTIFY_PSW, params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // Codes 1 and 3 both end the flow by closing MyAccountActivity and then this screen.
        if (what == 1) {
            ActivityUtil.finishActivity(MyAccountActivity.class);
            finish();
        } else if (what == 2) {
            // ase serves as both the signing key and the RSA2 switch. When it is empty, the Alipay
            // payment is not started at all.
            ase = jsonObject.getString("ASE");
            orderNumber = jsonObject.getString("order_number");
            appid = jsonObject.getString("appid");
            total = jsonObject.getString("total");
            timeoutExpress = jsonObject.getString("timeout_express");
            huidiaoAddress = jsonObject.getString("notify_url");
            L.e("==orderNumber==", orderNumber);
            boolean rsa2 = (ase.length() > 0);
            if (rsa2) {
                Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(appid, rsa2, orderNumber, total, timeoutExpress, huidiaoAddress);
                String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
                Log.e("==orderParam", orderParam);
                String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? ase : "", rsa2);
                // The final order string is the order parameters joined to the signature with "&".
                final String orderInfo = orderParam + "&" + sign;

                // payV2 blocks, so it runs on its own thread, and the result map is passed to
                // mHandler to return to the main thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(DepositActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Log.e("msp", result.toString());

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else if (what == 3) {
            ActivityUtil.finishActivity(MyAccountActivity.class);
            finish();
        } else if (what == 4) {
            // Payment is attempted only when the WeChat app is installed and its API level is at
            // least PAY_SUPPORTED_SDK_INT. Otherwise a toast explains why.
            if (!api.isWXAppInstalled()) {
                ShowToast("未安装微信");
            } else if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                ShowToast("当前版本微信不支持支付功能");
            } else {
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("mch_id");
                request.prepayId = jsonObject.getString("prepay_id");
                request.packageValue = "Sign=WXPay";
                request.nonceStr = jsonObject.getString("nonce_str");
                request.timeStamp = jsonObject.getString("timeStamp");
                // The six fields are added in ascending key order and signed locally by
                // OrderPayActivity.genAppSign.
                List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                signParams.add(new BasicNameValuePair("appid", request.appId));
                signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
                signParams.add(new BasicNameValuePair("package", request.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));

                request.sign = OrderPayActivity.genAppSign(signParams);
                //发送支付请求到微信端
                api.sendReq(request);
            }
        }

    }

    //code为2时跳到设置支付密码界面，否则弹出输入支付密码的对话框
    @Override
    protected void codeIsTwoThree(String code, String title) {

        if (code.equals("2")) {
            // The setup screen is started for a result with request code 101 and receives index
            // "1", the code and payOrderBean.
            startActivityForResult(new Intent(mActivity, SetPaymentPasswordActivity.class).putExtra("index", "1")
                    .putExtra("isSetPsw", code).putExtra("payOrderBean", payOrderBean), 101);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog dialog;
            dialog = builder.create();
            // show() must come first because AlertDialog installs its own layout when first shown,
            // which would replace a content view set earlier.
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setContentView(R.layout.zhifu_dialog);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);

            // For example, a 1920 px tall screen gives a 1280 px dialog. The multiplication
            // happens before the division, so 2/3 is not truncated to 0.
            p.height = dm.heightPixels * 2 / 3;    //高度设置为屏幕的2/3
            dialog.getWindow().setAttributes(p);     //设置生效
            PasswordView zhifu = (PasswordView) dialog.getWindow().findViewById(R.id.zhifu_zhifu);
            zhifu.setPayPswAlarm("请输入密码");
            zhifu.setOnFinishInput(new OnPasswordInputFinish() {
                @Override
                public void inputFinish() {
                    // When the password is complete, the dialog closes, the digits are stored in
                    // getPassword, and action "3" sends them with the order number under code 1.
                    dialog.dismiss();
                    getPassword = zhifu.getStrPassword();
                    initInternet("3");
                }

            });
        }
    }

    /****************************************************** 支付宝支付   **********************************************/
    public static final String RSA_PRIVATE = "";
    /**
     * This value is set as msg.what for the Alipay result, but handleMessage does not check it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String ase;
    private String appid;
    private String timeoutExpress;
    private String huidiaoAddress;

    /**
     * The handler is created while the activity is constructed on the main thread, so the toasts
     * and the callback request run there.
     */
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map returned by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                DepositActivity.this.ShowToast("支付成功");

                // Reports the payment to the server with code 3, whose reply closes this screen
                // and MyAccountActivity.
                initInternet("huidiao");

            } else {
                DepositActivity.this.ShowToast("支付失败");
            }
        }
    };
    /**
     * Set in initData and used for the WeChat install and version checks and for sendReq.
     */
    private IWXAPI api;
    /**
     * Filled by the password dialog and read by action "3"; while it is empty, no charge is sent.
     */
    private String getPassword = "";
}

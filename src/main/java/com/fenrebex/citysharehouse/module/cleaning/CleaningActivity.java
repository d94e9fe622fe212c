/*
 * Takes payment for a cleaning order by WeChat Pay, by Alipay or from the account with a payment
 * password. On start it loads the order (request 0), which supplies the order number and total
 * that every payment request sends. The user picks a method through setBtn and taps submit, which
 * sends the matching request. Replies arrive in getSuccess keyed by request number, and replies
 * with code 2 or 3 arrive in codeIsTwoThree keyed by the judge field. Alipay runs on a worker
 * thread and reports back through mHandler, which then asks the server to confirm the payment.
 */
package com.fenrebex.citysharehouse.module.cleaning;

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
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;
import com.fenrebex.citysharehouse.view.PasswordView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CleaningActivity extends BaseToolbarActivity {
    @BindView(R.id.total_money)
    TextView totalMoney;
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
    @BindView(R.id.tv_up)
    TextView tvUp;

    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    /**
     * The screen only reads this from the Intent when App.CLEANTYPE is not "main"; otherwise the
     * order request sends it as an empty string.
     */
    private String orderId = "";
    private String total = "";
    private String money = "";
    private String prompt = "";
    /**
     * Set by the order reply and overwritten by the Alipay reply; it stays "" until the order
     * reply arrives, and the payment requests send that value.
     */
    private String orderNumber = "";
    private String ase;
    private String huidiaoAddress;
    private String timeoutExpress;
    private String appid;
    /**
     * The selected method: 0 WeChat, 1 Alipay, 2 account. The default 0 matches the icon selected
     * in initData.
     */
    private int thisPosition;

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning;
    }

    @Override
    protected void initData() {

        initToobar("保洁");

        // The WeChat API must be created and registered before the WeChat branch of getSuccess
        // uses it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        if (!App.CLEANTYPE.equals("main")) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // The order must load first, because its reply fills orderNumber and payOrderBean for the
        // payment steps.
        initInternet("order");
        wechat.setSelected(true);

    }

    @OnClick({R.id.tv_up, R.id.rl_wechat, R.id.rl_alipay, R.id.rl_account_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_up:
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

    /**
     * Maps the selected method to a request type. For example, thisPosition 1 sends "alipay",
     * which posts request 2 with pay_type al_pay.
     */
    private void initPay() {
        if (thisPosition == 2) {
            initInternet("psw");
        } else if (thisPosition == 1) {
            initInternet("alipay");
        } else if (thisPosition == 0) {
            initInternet("wechat");
        }
    }

    /**
     * Only the icon for i is selected. For example, setBtn(2) selects accountPay and deselects the
     * WeChat and Alipay icons.
     */
    public void setBtn(int i) {
        thisPosition = i;
        wechat.setSelected(i == 0);
        aliPay.setSelected(i == 1);
        accountPay.setSelected(i == 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 101 is the request code used to open SetPaymentPasswordActivity in codeIsTwoThree. On
        // success this screen passes RESULT_OK to its own caller but stays open.
        if (requestCode == 101) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Records which request was sent last: 0 order, 1 password check, 2 Alipay, 3 confirmation, 4
     * WeChat. codeIsTwoThree reads it.
     */
    private int judge = 0;

    /**
     * Always shows the loading dialog and adds member_id, then adds the fields for the given type.
     * It posts with a request number that getSuccess later receives as what.
     */
    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (type) {
            case "order":
                judge = 0;
                params.put("id", orderId);
                postResponse(Constantssss.CALL_CLEANING_ORDER, params, 0, false);
                break;
            case "psw":
                judge = 1;
                // Only member_id is sent. getSuccess does nothing with request 1; the next step
                // comes from codeIsTwoThree, where code "2" opens password setup and any other
                // code opens the password dialog.
                postResponse(Constantssss.PAY_IDENTIFY_PSW, params, 1, true);
                break;
            case "alipay":
                judge = 2;
                params.put("order_number", orderNumber);
                params.put("pay_type", "al_pay");
                postResponse(Constantssss.ZHIFU, params, 2, true);
                break;
            // Sent only from mHandler after Alipay reports success; the reply (what 3) closes the
            // screen.
            case "huidiao":
                judge = 3;
                params.put("order_number", orderNumber);
                postResponse(Constantssss.SuccessfulBack, params, 3, true);
                break;
            case "wechat":
                judge = 4;
                params.put("order_number", orderNumber);
                params.put("pay_type", "wx_pay");
                postResponse(Constantssss.ZHIFU, params, 4, true);
                break;
            // Sent from the password dialog. judge is not reassigned here, so it keeps the value 1
            // from the password check.
            case "3":
                params.put("order_number", orderNumber);
                // An empty entry hides the loading dialog and sends nothing.
                if (TextUtils.isEmpty(getPassword)) {
                    cancelLoadingDialog();
                    return;
                }
                params.put("paypassword", getPassword);
                postResponse(Constantssss.SET_ZHIFU, params, 5, true);
                break;
        }


    }

    @Override
    protected void codeIsZero(String code, String info) {
        super.codeIsZero(code, info);
        finish();
    }

    /**
     * Gets the order number from the order reply and carries it to SetPaymentPasswordActivity.
     */
    private PayOrderBean payOrderBean = new PayOrderBean();
    /**
     * Filled by the password dialog just before initInternet("3") reads it.
     */
    private String getPassword = "";

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);

        if (jsonObject != null) {
            if (what == 0) {
                orderNumber = jsonObject.getString("order_number");
                payOrderBean.setOrder_number(orderNumber);
                total = jsonObject.getString("total");
                // Shows the total after the R.string.$ prefix; for example, a total of "50"
                // appears as that prefix followed by 50.
                totalMoney.setText(getString(R.string.$) + total);
            } else if (what == 1) {

            } else if (what == 2) {
                //ASE、order_number、appid、timeout_express和total
                ase = jsonObject.getString("ASE");
                orderNumber = jsonObject.getString("order_number");
                appid = jsonObject.getString("appid");
                total = jsonObject.getString("total");
                timeoutExpress = jsonObject.getString("timeout_express");
                huidiaoAddress = jsonObject.getString("notify_url");
                L.e("==orderNumber==", orderNumber);

                // A non-empty ASE means RSA2 signing with ASE as the key. An empty ASE skips the
                // Alipay launch and shows no message.
                boolean rsa2 = (ase.length() > 0);
                if (rsa2) {
                    Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(appid, rsa2, orderNumber, total, timeoutExpress, huidiaoAddress);
                    String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
                    Log.e("==orderParam", orderParam);
                    String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? ase : "", rsa2);
                    // The order string sent to Alipay is the parameter string, then "&", then the
                    // signature part returned by getSign.
                    final String orderInfo = orderParam + "&" + sign;

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until the user finishes in the Alipay flow. Its result
                            // map is posted to mHandler so that it is handled on the main thread.
                            PayTask alipay = new PayTask(CleaningActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.e("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            } else if (what == 3) {
                finish();
            } else if (what == 4) {
                // If WeChat is not installed or does not support payment, only a toast is shown
                // and no request is sent.
                if (!api.isWXAppInstalled()) {
                    ShowToast("未安装微信");
                } else if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                    ShowToast("当前版本微信不支持支付功能");
                } else {
                    PayReq request = new PayReq();
                    request.appId = jsonObject.getString("appid");
                    request.partnerId = jsonObject.getString("mch_id");
                    request.prepayId = jsonObject.getString("prepay_id");
                    // A fixed value that the WeChat app-pay request takes in place of a server
                    // field.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = jsonObject.getString("nonce_str");
                    request.timeStamp = jsonObject.getString("timeStamp");

                    // The signing list uses lowercase keys that differ from the PayReq field
                    // names, such as noncestr and partnerid, and adds them in alphabetical order.
                    // genAppSign signs this list.
                    List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                    signParams.add(new BasicNameValuePair("appid", request.appId));
                    signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
                    signParams.add(new BasicNameValuePair("package", request.packageValue));
                    signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
                    signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
                    signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));

                    request.sign = OrderPayActivity.genAppSign(signParams);

                    // Control passes to the WeChat app; this class does not handle the payment
                    // result.
                    api.sendReq(request);
                }
            } else if (what == 5) {
                // The payment from the account with the password was accepted, so the screen
                // closes.
                finish();
            }
        }
    }

    @Override
    protected void codeIsTwoThree(String code, String title) {
        // The response depends on the last request sent: the password check gets setup or a
        // dialog, the order load closes the screen, and anything else shows the title as a toast.
        if (judge == 1) {
            if (code.equals("2")) {
                // Code "2" opens password setup and passes the code as isSetPsw and payOrderBean;
                // the result comes back as request 101 in onActivityResult.
                startActivityForResult(new Intent(mActivity, SetPaymentPasswordActivity.class).
                                putExtra("index", "1")
                                .putExtra("isSetPsw", code)
                                .putExtra("payOrderBean", payOrderBean),
                        101);
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog dialog = builder.create();
                // show runs before setContentView because AlertDialog installs its own content
                // when shown, which would replace a layout set earlier.
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setContentView(R.layout.zhifu_dialog);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                // ColorDrawable(0) is fully transparent, so only the layout's own background is
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                DisplayMetrics dM = new DisplayMetrics();
                d.getMetrics(dM);
                // The dialog is two-thirds of the screen height; for example, a display 1920 px
                // tall gives a height of 1280 px.
                p.height = dM.heightPixels * 2 / 3;
                dialog.getWindow().setAttributes(p);
                final PasswordView zhifu = (PasswordView) dialog.getWindow().findViewById(R.id.zhifu_zhifu);
                zhifu.setPayPswAlarm("请输入密码");
                // When every digit has been entered, the dialog closes, the password is stored and
                // the payment is sent as type "3".
                zhifu.setOnFinishInput(new OnPasswordInputFinish() {
                    @Override
                    public void inputFinish() {
                        dialog.dismiss();
                        getPassword = zhifu.getStrPassword();
                        initInternet("3");
                    }
                });
            }
        } else if (judge == 0) {
            // The order could not be loaded, so the screen closes.
            finish();
        } else {
            ShowToast(title);
        }

    }

    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Runs the Alipay result on the main thread. It does not check msg.what, so it treats every
     * message as a payment result.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map that payV2 returns; the cast is unchecked.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ShowToast("支付成功");
                // Asks the server to confirm the order; its reply (what 3) closes the screen.
                initInternet("huidiao");
            } else {
                ShowToast("支付失败");
            }
        }

    };

    /**
     * Created and registered in initData and used only by the WeChat branch of getSuccess.
     */
    private IWXAPI api;//微信支付
}

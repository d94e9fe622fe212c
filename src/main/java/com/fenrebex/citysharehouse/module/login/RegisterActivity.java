/*
 * Registration screen where the user enters a phone number, SMS code, password and confirmation,
 * and ticks an agreement box. initInternet sends one of two POSTs. "getCode" goes to REGISTER_CODE
 * with what 0, and "allData" goes to REGISTER with what 1. getSuccess uses that number to either
 * start a 60-second resend countdown or, after registering, close the real-name screen and this
 * one. The identity fields sent with a registration depend on App.REAL_TYPE, which the real-name
 * screen sets before opening this one. The countdown timer is cancelled in onDestroy.
 */
package com.fenrebex.citysharehouse.module.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.RealNameBean;
import com.fenrebex.citysharehouse.module.my.activity.ProtocolActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class RegisterActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.ed_passwored)
    EditText edPasswored;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.bt_registered)
    Button btRegistered;
    @BindView(R.id.ed_confirm_passwored)
    EditText edConfirmPasswored;
    /**
     * The image's selected state stands in for the agreement checkbox. onViewClicked toggles it
     * and initRegister checks it.
     */
    @BindView(R.id.iv_alarm)
    ImageView imgAla;
    private CountDownTimer countDownTimer;
    /**
     * These stay empty strings and are sent only when App.REAL_TYPE is "NOAUTO".
     */
    private String cert_name="";
    private String cert_no="";

    private RealNameBean realNameBean=new RealNameBean();
    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        initToobar("注册");
        // When this screen is opened from the real-name screen's skip action, no bundle is passed,
        // so this can be null. It is read only in the branch where App.REAL_TYPE is not "NOAUTO".
        realNameBean =getIntent().getParcelableExtra("realNameBean");
    }

    @OnClick({R.id.tv_get_code, R.id.bt_registered, R.id.tv_in,R.id.iv_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                //获取验证码
                initGetCode();
                break;
            case R.id.bt_registered:
                //注册
                initRegister();
                break;
            case R.id.tv_in:
                //用户协议
                jumpToActivity(ProtocolActivity.class,false);
                break;
            case R.id.iv_alarm:
                // 勾选用户协议
                imgAla.setSelected(!imgAla.isSelected());
                break;
        }
    }

    /**
     * 注册
     */
    private void initRegister() {
        // The agreement check runs before any field validation, so an unticked box hides every
        // other error.
        if (!imgAla.isSelected()) {
            ShowToast("请阅读并勾选用户协议");
            return;
        }

            // Checks run in order and stop at the first failure: phone format, non-empty code,
            // password rule, then a match with the trimmed confirmation.
            if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
                ShowToast(getString(R.string.please_input_right_phone_num));
            } else if (edCode.getText().toString().isEmpty()) {
                ShowToast(getString(R.string.please_input_code));
            }
            else if (!RegexUtil.validatePassword(edPasswored.getText().toString())) {
                ShowToast(getString(R.string.please_input_right_psw));
            }
            else if (!edPasswored.getText().toString().equals(edConfirmPasswored.getText().toString().trim())) {
                ShowToast(getString(R.string.twice_input_not_identical));
            } else {
                initInternet("allData");
            }

    }

    /**
     * 获取验证码
     */
    private void initGetCode() {
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
        } else {
            initInternet("getCode");
        }
    }

    /**
     * 获取验证码倒计时
     */
    private void initDownTime() {
        // The timer runs for 60000 ms and ticks every 1000 ms. For example, 59999 ms left gives
        // 59999/1000 = 59, shown as "59s". The code label stays unclickable until onFinish turns
        // it back on.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.get_again));
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    private void initInternet(String action) {
        HttpParams httpParams = new HttpParams();
        showLoadingDialog();
        if (action.equals("getCode")) {
            httpParams.put("username", phoneNum.getText().toString().trim());
            postResponse(Constantssss.REGISTER_CODE, httpParams, 0, true);
        } else if (action.equals("allData")) {

            // Both branches send the same "type" value. Only where cert_name and cert_no come from
            // differs: the empty local fields for NOAUTO, otherwise the bean passed by the
            // real-name screen.
            if(App.REAL_TYPE.equals("NOAUTO"))
            {
                httpParams.put("type", App.REAL_TYPE);
                httpParams.put("cert_name", cert_name);
                httpParams.put("cert_no", cert_no);
            }else
            {
                httpParams.put("type", App.REAL_TYPE);
                httpParams.put("cert_name", realNameBean.getRealName());
                httpParams.put("cert_no", realNameBean.getRealNum());
            }

            httpParams.put("username", phoneNum.getText().toString().trim());
            httpParams.put("yzm", edCode.getText().toString().trim());
            httpParams.put("password", edPasswored.getText().toString().trim());
            httpParams.put("rmpassword", edConfirmPasswored.getText().toString().trim());
            // The what value 1 tells getSuccess this response is the registration, not the code
            // request.
            postResponse(Constantssss.REGISTER, httpParams, 1, true);
        }

    }

    @Override
    protected void codeIsTwoThree(String code, String title) {
        super.codeIsTwoThree(code, title);
        ShowToast(title);
    }

    @Override
    protected void getCode(String code, String info, int num) {
        super.getCode(code, info, num);
        // Only the code request (num 0) shows the server's info text here. Registration messages
        // are not shown by this method.
        switch (num) {
            case 0: {
                ShowToast(info);
            }
            break;

        }

    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                //请求验证码
                initDownTime();
                break;
            case 1:
                //注册
                ActivityUtil.finishActivity(RealNameAuthenticationActivity.class);
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating tvGetCode after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

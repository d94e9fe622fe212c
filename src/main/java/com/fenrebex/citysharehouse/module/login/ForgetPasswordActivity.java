/*
 * Resets a password by phone: one control requests a verification code, and the other submits the
 * phone, the code and the new password entered twice. Both actions validate input first and go
 * through initInternet, which posts with request code 0 for the code and 1 for the reset.
 * getSuccess starts a 60-second resend countdown on 0 and closes the screen on 1. The countdown
 * timer is the only state kept between calls and is cancelled in onDestroy.
 */
package com.fenrebex.citysharehouse.module.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class ForgetPasswordActivity extends BaseToolbarActivity {
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_passwored)
    EditText edPasswored;
    @BindView(R.id.ed_confirm_passwored)
    EditText edConfirmPasswored;
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.forget_psw));
    }


    @OnClick({R.id.tv_get_code, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                initGetCode();
                break;
            case R.id.confirm:
                initForget();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows: phone format,
     * non-empty code, password format, then a matching confirmation.
     */
    private void initForget() {
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
        } else if (edCode.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_code));
        } else if (!RegexUtil.validatePassword(edPasswored.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_psw));
        } else if (!edPasswored.getText().toString().equals(edConfirmPasswored.getText().toString().trim())) {
            ShowToast(getString(R.string.twice_input_not_identical));
        } else {
            initInternet("allData");
        }
    }

    private void initGetCode() {
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
        } else {
            initInternet("getCode");
        }
    }

    private void initDownTime() {
        // Counts 60 seconds in 1-second ticks; for example, a tick with 42000 ms left shows "42s".
        // The label stays unclickable until onFinish restores the resend text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.get_again));
                tvGetCode.setClickable(true);
            }
        }.start();

    }

    /**
     * The loading dialog is shown before either request. The username is trimmed in both requests
     * so the code and the reset target the same number.
     */
    private void initInternet(String type) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        switch (type) {
            case "getCode":
                params.put("username", phoneNum.getText().toString().trim(), new boolean[0]);
                // getSuccess uses request code 0 to start the countdown, so the timer begins only
                // after the server accepts the code request.
                postResponse(Constantssss.FORGET_PSW_CODE, params, 0, true);
                break;
            case "allData":
                params.put("username", phoneNum.getText().toString().trim(), new boolean[0]);
                params.put("yzm", edCode.getText().toString().trim(), new boolean[0]);
                params.put("password", edPasswored.getText().toString().trim(), new boolean[0]);
                params.put("rmpassword", edConfirmPasswored.getText().toString().trim(), new boolean[0]);
                postResponse(Constantssss.FORGET_PSW, params, 1, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                initDownTime();
                break;
            case 1:
                finish();
                break;
        }


    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that ticks stop updating the label once the activity is destroyed; the
        // timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

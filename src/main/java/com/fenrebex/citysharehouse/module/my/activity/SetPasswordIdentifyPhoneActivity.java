/*
 * First step of the password change. It shows App.PHONE, requests a verification code for App.UID,
 * and passes the typed code and the shown phone to SetPasswordActivity. A successful code request
 * (what 0) starts a 60-second countdown on the get-code label and blocks taps on it until the
 * countdown ends. onDestroy cancels the timer so it stops touching the label once the screen is
 * gone. Next checks only that the code field is filled; SetPasswordActivity posts the code later
 * as yzm.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class SetPasswordIdentifyPhoneActivity extends BaseToolbarActivity {


    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.next)
    Button next;
    /**
     * Set only after a successful code request and null until then, hence the null check in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected int getContentView() {
        return R.layout.activity_change_psw_identify_phone;
    }


    @Override
    protected void initData() {
        initToobar(getString(R.string.change_psw));
        phoneNum.setText(App.PHONE);
    }


    @OnClick({R.id.tv_get_code, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                initGetCode();
                break;
            case R.id.next:
                // Only emptiness is checked here.
                if (edCode.getText().toString().isEmpty()) {
                    ShowToast(getString(R.string.please_input_code));
                } else {
                    startActivity(new Intent(mContext, SetPasswordActivity.class)
                            .putExtra("phone", phoneNum.getText().toString().trim())
                            .putExtra("code", edCode.getText().toString().trim()));
                }
                break;
        }
    }

    private void initGetCode() {
        initInternet("getCode");
    }


    private void initDownTime() {
        // Runs 60000 ms in 1000 ms steps, and the label shows whole seconds left by integer
        // division, e.g. 59999 ms left shows "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
                // While the countdown runs the label takes no taps, so no second code request can
                // start until onFinish makes it clickable again.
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
     * The code request is sent with what = 0, which getSuccess matches to start the countdown.
     */
    private void initInternet(String taskCode) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        if (taskCode.equals("getCode")) {
            params.put("member_id", App.UID);
            postResponse(Constantssss.CHANGE_PSW_CODE, params, 0, true);
        } else if (taskCode.equals("allData")) {


        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                initDownTime();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code request has succeeded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

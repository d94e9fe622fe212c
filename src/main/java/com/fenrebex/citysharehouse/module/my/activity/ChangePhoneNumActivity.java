/*
 * Changes the member's bound phone number in two requests: a code request to
 * Constantssss.CHANGE_PHONE_CODE, then a submit of the number and code to
 * Constantssss.CHANGE_PHONE. onViewClicked sends the two buttons to initGetCode or initRegister,
 * which validate and then call initInternet. getSuccess starts a 60-second resend countdown after
 * tag 0 and opens FinishChangePhoneNumActivity after tag 1. The countdown is held in
 * countDownTimer and cancelled in onDestroy.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class ChangePhoneNumActivity extends BaseToolbarActivity {
    /**
     * Null until the first code request succeeds, and replaced by each later success.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.bt_registered)
    Button btRegistered;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.bind_phone_num));
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending ticks from writing to tvGetCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }



    @OnClick({R.id.tv_get_code, R.id.bt_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                initGetCode();
                break;
            case R.id.bt_registered:
                initRegister();
                break;
        }
    }

    private void initRegister() {
        // The phone is checked again here because the user may edit it after requesting a code.
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
        } else if (edCode.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_code));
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
        // Counts 60000 ms in 1000 ms steps; onTick shows the whole seconds left by integer
        // division, for example 42500 ms gives 42500 / 1000 = 42 and the label "42s". It also
        // keeps the view unclickable, so no new code can be requested until onFinish restores it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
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

    private void initInternet(String whatData) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        params.put("member_id", App.UID);
        // Both requests send the trimmed number as username; only the submit adds yzm, the entered
        // code, and it goes through postResponse with tag 1 instead of getResponse with tag 0.
        if (whatData.equals("getCode")) {
            params.put("username", phoneNum.getText().toString().trim());
            getResponse(Constantssss.CHANGE_PHONE_CODE, params, 0, true);
        } else if (whatData.equals("allData")) {
            params.put("username", phoneNum.getText().toString().trim());
            params.put("yzm", edCode.getText().toString().trim());
            postResponse(Constantssss.CHANGE_PHONE, params, 1, true);
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int num) {
        super.getSuccess(jsonObject, num);
        switch (num) {
            case 0:
                initDownTime();
                break;
            case 1:
                jumpToActivity(FinishChangePhoneNumActivity.class, true);
                break;
        }
    }

    public void personal() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        post(Constantssss.GET_SELF_INFO, params, 5,false);
    }
    @Override
    protected void getSuccess(String info, int num) {
        super.getSuccess(info, num);
    }
}

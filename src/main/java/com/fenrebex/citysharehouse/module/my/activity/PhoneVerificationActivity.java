/*
 * Both buttons arrive in onViewClicked, which hands a type key to initInternet; that posts the
 * member id and the phone from the intent, tagged 0 for sending the code and 1 for checking it.
 * getSuccess dispatches on the tag: 0 starts the resend countdown, and 1 passes the name, ID
 * number, phone and card id on to the next screen. countDownTimer is shared with onDestroy, which
 * stops it.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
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

/**
 * Third step of adding a bank card: sends an SMS code to the card's phone, checks it, then opens
 * SetPaymentPasswordActivity (index "0") to finish the binding.
 */
public class PhoneVerificationActivity extends BaseToolbarActivity {

    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Filled once in initData and reused by both requests and by the forwarding intent.
     */
    private String mobile;
    private String realname;
    private String idCard;
    private String bankCardId;
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_verification;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.phone_verification));
        // These extras come from AuthenticationInformationActivity.
        mobile = getIntent().getStringExtra("mobile");
        realname = getIntent().getStringExtra("realname");
        idCard = getIntent().getStringExtra("id_card");
        bankCardId = getIntent().getStringExtra("bank_card_id");
        phoneNum.setText(mobile);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                initInternet("getCode");
                break;
            case R.id.tv_next:
                // Whitespace alone counts as empty, because the code is trimmed before the check
                // and again when it is sent.
                if (edCode.getText().toString().trim().isEmpty()) {
                    ShowToast(getString(R.string.please_input_code));
                } else {
                    initInternet("identify");
                }
                break;
        }
    }

    private void initDownTime() {
        // The countdown runs 60 000 ms in 1 000 ms steps, and each tick shows the whole seconds
        // left; for example, 42 500 ms shows "42s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
                // The get-code button stays unclickable while ticks run and becomes clickable
                // again in onFinish.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.get_again));
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    private void initInternet(String type) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("mobile", mobile);
        // Any other type key posts nothing.
        switch (type) {
            case "getCode":
                postResponse(Constantssss.BANK_CARD_SEND_CODE, params, 0, true);
                break;
            case "identify":
                // Only the check request carries the entered code, as yzm.
                params.put("yzm", edCode.getText().toString().trim());
                postResponse(Constantssss.BANK_CARD_IDENTIFY_CODE, params, 1, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                // The countdown starts once the server has accepted the send, not on the tap.
                initDownTime();
                break;
            case 1:
                // The extra keys are the ones SetPaymentPasswordActivity reads for index "0".
                startActivity(new Intent(mActivity, SetPaymentPasswordActivity.class)
                        .putExtra("index", "0")
                        .putExtra("phone", mobile)
                        .putExtra("name", realname)
                        .putExtra("ID", idCard)
                        .putExtra("bank_list", bankCardId));
                break;
        }
    }

    /**
     * Shows the info message the base hands over with the code.
     */
    @Override
    protected void codeIsZero(String code, String info) {
        super.codeIsZero(code, info);
        ShowToast(info);
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no code was sent; cancelling it stops ticks from touching views
        // of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

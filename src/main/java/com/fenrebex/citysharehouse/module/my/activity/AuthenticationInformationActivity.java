/*
 * Second step of adding a bank card: shows the card number and bank passed from the previous
 * screen, collects the holder's name, ID number and phone, and posts them with the card to
 * Constantssss.IDENTIFYING_BANK_INFO. onViewClicked sends the next button to initNext and toggles
 * the agreement box. initNext validates, initInternet sends with tag 0, and getSuccess opens
 * PhoneVerificationActivity with the entered data plus the server's bank_card_id.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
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
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class AuthenticationInformationActivity extends BaseToolbarActivity {


    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.card_name)
    EditText cardName;
    @BindView(R.id.identify_num)
    EditText identifyNum;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.select_box)
    ImageView selectBox;
    /**
     * Card number from the bank_card extra; it is shown on screen and passed on in both the
     * request and the next screen's intent.
     */
    private String bankNum1;
    private String type;
    private String bank;

    @Override
    protected int getContentView() {
        return R.layout.activity_authentication_information;
    }

    @Override
    protected void initData() {
        initToobar("验证银行卡信息");
        bankNum1 = getIntent().getStringExtra("bank_card");
        type = getIntent().getStringExtra("type");
        bank = getIntent().getStringExtra("bank");
        bankNum.setText(bankNum1);
        bankName.setText(bank);
        // The agreement box starts ticked, so the check in initNext blocks the user only after
        // they untick it.
        selectBox.setSelected(true);
    }


    @OnClick({R.id.tv_next, R.id.select_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                initNext();
                break;
            case R.id.select_box:
                selectBox.setSelected(!selectBox.isSelected());
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: name, ID number,
     * phone format via RegexUtil, then the agreement box.
     */
    private void initNext() {
        if (cardName.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_name));
        } else if (identifyNum.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_identifying));
        } else if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString().trim())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
        } else if (!selectBox.isSelected()) {
            ShowToast(getString(R.string.please_chose_user_agreeing));
        } else {
            initInternet("allData");
        }
    }


    /**
     * member_id is always sent; "allData" adds the trimmed name, phone and ID number, plus the
     * card number as received.
     */
    private void initInternet(String whatData) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (whatData) {
            case "allData":
                params.put("realname", cardName.getText().toString().trim());
                params.put("mobile", phoneNum.getText().toString().trim());
                params.put("id_card", identifyNum.getText().toString().trim());
                params.put("bank_card", bankNum1);
                postResponse(Constantssss.IDENTIFYING_BANK_INFO, params, 0, true);
                break;

        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int num) {
        super.getSuccess(jsonObject, num);
        switch (num) {
            case 0:
                // bank_card_id comes from the server; the other extras are read again from the
                // input fields, trimmed the same way as in the request.
                String bank_card_id = jsonObject.getString("bank_card_id");
                startActivity(new Intent(mActivity, PhoneVerificationActivity.class)
                        .putExtra("mobile", phoneNum.getText().toString().trim())
                        .putExtra("realname", cardName.getText().toString().trim())
                        .putExtra("id_card", identifyNum.getText().toString().trim())
                        .putExtra("bank_card_id", bank_card_id)
                        .putExtra("bank_card", bankNum1)
                );
                break;


        }
    }
}

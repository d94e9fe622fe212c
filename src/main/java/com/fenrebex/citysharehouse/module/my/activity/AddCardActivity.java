/*
 * Collects a bank card number, posts it with the member's App.UID to the
 * Constantssss.IDENTIFYING_BANK_CARD endpoint, and on success opens
 * AuthenticationInformationActivity with the card fields the server returned. A tap on tv_next
 * drives the whole path: onClick validates the input, initInternet builds and sends the request,
 * and getSuccess reacts to request tag 0.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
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

public class AddCardActivity extends BaseToolbarActivity {


    @BindView(R.id.bank_num)
    EditText bankNum;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initData() {
        initToobar("添加银行卡");
    }


    @OnClick(R.id.tv_next)
    public void onClick() {
        // An empty field stops here with a toast, and nothing is sent.
        if (bankNum.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_right_bank_num));
        } else {
            initInternet("allData");
        }
    }


    /**
     * whatData selects the request; "allData" sends member_id plus the trimmed card number with
     * tag 0, the value getSuccess checks.
     */
    private void initInternet(String whatData) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (whatData) {
            case "allData":
                params.put("bank_card", bankNum.getText().toString().trim());
                postResponse(Constantssss.IDENTIFYING_BANK_CARD, params, 0, true);
                break;

        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int num) {
        super.getSuccess(jsonObject, num);
        if (num == 0) {
            // bank_card, type, nature and bank are forwarded from the response unchanged; a null
            // response leaves the user on this screen.
            if (jsonObject != null) {
                startActivity(new Intent(mActivity, AuthenticationInformationActivity.class)
                        .putExtra("bank_card", jsonObject.getString("bank_card"))
                        .putExtra("type", jsonObject.getString("type"))
                        .putExtra("nature", jsonObject.getString("nature"))
                        .putExtra("bank", jsonObject.getString("bank"))
                );
            }
        }
    }
}

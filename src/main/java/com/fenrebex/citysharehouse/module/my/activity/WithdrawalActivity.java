/*
 * Lets the member withdraw an amount to a chosen bank card. initData fills the card label and the
 * available balance from the starting intent's extras, and keeps member_bank_card_id for the
 * request. Pressing the button checks that an amount was typed, then initInternet posts member id,
 * amount and card id to the withdrawal endpoint. A successful reply closes the screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.text.TextUtils;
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

public class WithdrawalActivity extends BaseToolbarActivity {

    @BindView(R.id.tixian_bankcard)
    TextView tixianBankcard;
    @BindView(R.id.tixian_shuru)
    EditText tixianShuru;
    @BindView(R.id.tixian_lingqian)
    TextView tixianLingqian;
    @BindView(R.id.tixian)
    TextView tixian;
    private String member_bank_card_id  = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initData() {
        initToobar("提现");
        String money = getIntent().getStringExtra("money");
        String bank_name = getIntent().getStringExtra("bank_name");
         // Kept in a field because the request is built later, on click, not here.
         member_bank_card_id = getIntent().getStringExtra("member_bank_card_id");
        String bank_card = getIntent().getStringExtra("bank_card");
        // The card shows as bank name followed by the card number in parentheses, e.g. a card
        // "6222" at bank "X" becomes "X(6222)".
        tixianBankcard.setText(bank_name+"("+bank_card+")");
        // A balance of exactly "0" is shown as "0.00", while any other string is shown unchanged.
        // The caller must supply the "money" extra, since equals is called on it.
        tixianLingqian.setText(money.equals("0")?"0.00":money);
    }

    private void initInternet(String tixian) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // Only the "tixian" tag builds and sends a request.
        switch (tixian) {
            case "tixian":
                // The amount goes out as the trimmed text, unparsed; onClick only checks that it
                // is not empty.
                params.put("amount_money",tixianShuru.getText().toString().trim());
                params.put("member_bank_card_id", member_bank_card_id);
                postResponse(Constantssss.TIXIAN, params, 0, true);
                break;
        }
    }

    @Override
    protected void codeIsZero(String message, String whichPress) {
        super.codeIsZero(message, whichPress);
        ShowToast(whichPress);
    }

    @Override
    protected void getSuccess(JSONObject response, int whichPress) {
        super.getSuccess(response, whichPress);
        // Any successful reply ends this screen and returns to the one that opened it.
        finish();
    }

    @OnClick(R.id.tixian)
    public void onClick() {
        // Blank or whitespace-only input stops here with a prompt and sends nothing.
        if(TextUtils.isEmpty(tixianShuru.getText().toString().trim())){
            ShowToast("请输入金额");
        }else{
            initInternet("tixian");
        }

    }
}

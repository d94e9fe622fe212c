/*
 * Shows the member's account screen. At start it posts the member id to the account endpoint and
 * fills the balance, deposit and deposit-button labels from the reply. The card and recharge
 * buttons open their screens directly. The withdrawal and deposit buttons first send a request and
 * open the next screen from its reply. Each request carries a code from 0 to 3 that getSuccess
 * checks as what to pick its branch. The deposits flag saved from the code 0 reply decides which
 * deposit request the refund button sends.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.os.Bundle;
import android.view.View;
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
 * 功能：我的账户
 */

public class MyAccountActivity extends BaseToolbarActivity {

    //余额
    private String money = "";
    //押金
    private String deposit = "";
    //是否交押金
    private String deposits = "";
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_deposit_refund)
    TextView tvDepositRefund;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initData() {
        initToobar("我的账户","明细",R.mipmap.youbiao);
        setToolbarColor(R.color.bg);

        // The deposit button depends on the deposits flag, and that flag is only set by the reply
        // to this request.
        initInternet("allData");
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();

        jumpToActivity(DetailedActivity.class, false);
    }

    @OnClick({R.id.tv_card, R.id.tv_up, R.id.tv_withdrawal,R.id.tv_deposit_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_up:
                jumpToActivity(RechargeActivity.class, false);
                break;
            case R.id.tv_card:
                jumpToActivity(MyBankCardActivity.class, false);
                break;
            case R.id.tv_withdrawal:

                // The withdrawal screen opens only from the code 1 reply, so it shows the balance
                // and card data the server returns rather than local values.
                initInternet("getDetail");

                break;
            case R.id.tv_deposit_refund:

                // deposits starts as an empty string, so this tap sends nothing until the code 0
                // reply has arrived, or when the flag holds anything other than "0" or "1".
                if (deposits.equals("0")){
                    initInternet("jiaoyajin");
                }else if (deposits.equals("1")){
                    initInternet("tuikuan");
                }
                break;
        }
    }

    /**
     * 请求网路
     *
     * @param type
     */
    private void initInternet(String type) {
        //显示进度条
        showLoadingDialog();
        // Every request carries only the member id, and the type string picks the endpoint and
        // code. An unknown type shows the loading dialog but posts nothing.
        HttpParams params = new HttpParams();
        //用户id
        params.put("member_id", App.UID);
        switch (type) {
            case "allData":
                //获取账户信息
                postResponse(Constantssss.MY_ACCOUNT, params, 0,false);
                break;
            case "getDetail":
                //获取提现信息
                postResponse(Constantssss.TIXIANMONEY, params, 1,false);
                break;
            case "jiaoyajin":
                //交押金
                postResponse(Constantssss.JIAOYAJIN, params, 2,false);
                break;
            case "tuikuan":
                //退押金
                postResponse(Constantssss.TUIYAJIN, params, 3,true);
                break;

        }

    }

    @Override
    protected void getSuccess(JSONObject object, int what) {
        super.getSuccess(object, what);

        // A null object in the code 0 reply leaves the fields and labels as they were.
        if (what == 0) {
            if (object != null) {
                //余额
                money = object.getString("money");
                //押金
                deposit = object.getString("deposit");
                //是否交押金
                deposits = object.getString("deposits");

                tvMoney.setText(money);
                // Appends the raw deposit value from the reply to the text of the R.string.deposit
                // resource.
                tvDeposit.setText(getString(R.string.deposit) + deposit);

                // Any flag other than "0" shows the refund label, but onClick sends a refund only
                // when the flag is exactly "1".
                if (deposits.equals("0")){
                    tvDepositRefund.setText("押金充值");
                }else {
                    tvDepositRefund.setText("押金退款");
                }

            }

          //提现
        } else if (what == 1) {
            //余额
            String money = object.getString("money");
            //银行名称
            String bank_name = object.getString("bank_name");
            //银行卡id
            String member_bank_card_id = object.getString("member_bank_card_id");
            //银行卡号
            String bank_card = object.getString("bank_card");

            // The four reply values are passed on unchanged as strings, under the same keys they
            // had in the reply.
            Bundle mBundle = new Bundle();
            mBundle.putString("money", money);
            mBundle.putString("bank_name", bank_name);
            mBundle.putString("member_bank_card_id", member_bank_card_id);
            mBundle.putString("bank_card", bank_card);
            jumpToActivity(WithdrawalActivity.class, mBundle,false);

            //支付押金
        } else if (what == 2) {
            String order_number = object.getString("order_number");
            String total = object.getString("total");

            // The deposit payment screen gets the order number and total from this reply, not from
            // the deposit value shown here.
            Bundle mBundle = new Bundle();
            mBundle.putString("order_number", order_number);
            mBundle.putString("total", total);
            jumpToActivity(DepositActivity.class, mBundle,false);
        }

    }

    @Override
    protected void codeIsTwoThree(String code, String message) {
        super.codeIsTwoThree(code, message);

        // After the base handling, the server's message is shown as a toast. The base class
        // decides which replies reach this method.
        ShowToast(message);
    }


}

/*
 * Reads a payment password from a PasswordView and posts it to one of three server endpoints,
 * depending on which flow opened the screen. initData reads the intent's index extra to choose the
 * flow and its extras. It then installs a finish listener that runs a two-entry state machine over
 * firstInput, firstPsw and secondPsw. When entry is complete, initInternet builds the request from
 * those same shared fields. Once the server answers, getSuccess closes this screen, and in the
 * bank-card flow the earlier screens too.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;
import com.fenrebex.citysharehouse.view.PasswordView;

public class SetPaymentPasswordActivity extends BaseToolbarActivity {

    private boolean firstInput = true;//第一次输入密码还是第二次输入密码
    private String firstPsw = "";//第一次输入的密码
    private String secondPsw = "";//再次输入的密码
    private String phoneNum1 = "";
    private String name = "";
    private String ID = "";
    private String bank_list = "";
    private String index = "";
    private PayOrderBean payOrderBean = new PayOrderBean();
    /**
     * Chooses the prompt and the request in flows 1 to 3: "2" means a new password is set and
     * confirmed by a second entry, and "3" means a single entry is checked by the server.
     */
    private String isSetPsw = "2";
    private String orderNumber = "";
    private String type = "";

    @BindView(R.id.m_psw)
    PasswordView mPsw;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.psw_identify));

        index = getIntent().getStringExtra("index");

        // Flow 0 carries the bank-card details from earlier screens. Flow 1 takes the order number
        // from a parcelled PayOrderBean, and flows 2 and 3 take it from a plain extra. Each of
        // these three shows the set or the enter prompt according to isSetPsw.
        switch (index){
            case "0":
                phoneNum1 = getIntent().getStringExtra("phone");
                name = getIntent().getStringExtra("name");
                ID = getIntent().getStringExtra("ID");
                bank_list = getIntent().getStringExtra("bank_list");
                break;
            case "1":
                type = "1";
                payOrderBean = getIntent().getParcelableExtra("payOrderBean");
                isSetPsw = getIntent().getStringExtra("isSetPsw");
                orderNumber = payOrderBean.getOrder_number();
                mPsw.setPayPswAlarm(isSetPsw.equals("2")?getString(R.string.please_set_pay_psw):getString(R.string.please_input_pay_psw));
                break;
            case "2":
                type = "2";
                isSetPsw = getIntent().getStringExtra("isSetPsw");
                orderNumber = getIntent().getStringExtra("orderNumber");
                mPsw.setPayPswAlarm(isSetPsw.equals("2")?getString(R.string.please_set_pay_psw):getString(R.string.please_input_pay_psw));
                break;
            case "3":
                type = "3";
                isSetPsw = getIntent().getStringExtra("isSetPsw");
                orderNumber = getIntent().getStringExtra("orderNumber");
                mPsw.setPayPswAlarm(isSetPsw.equals("2")?getString(R.string.please_set_pay_psw):getString(R.string.please_input_pay_psw));
                break;
        }

        mPsw.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // First entry: remember it, then either submit at once (isSetPsw "3" in flows 1 to
                // 3, with firstInput reset so the next entry starts fresh) or ask for
                // confirmation. The last two branches show the same prompt, so flow 0 always needs
                // a second entry. The single & and | evaluate every equals call but give the same
                // result as && and ||.
                if (firstInput) {
                    firstInput = false;
                    firstPsw = mPsw.getStrPassword();

                    if(isSetPsw.equals("3") & (index.equals("1")|index.equals("2")|index.equals("3"))){
                        firstInput = true;
                        initInternet("bindBankCard");
                    }else if(isSetPsw.equals("2") & (index.equals("1")|index.equals("2")|index.equals("3"))){
                        mPsw.setPayPswAlarm(getString(R.string.please_input_again_confirm));
                    }else{
                        mPsw.setPayPswAlarm(getString(R.string.please_input_again_confirm));
                    }

                } else {
                    // Second entry: firstInput and the prompt are reset before comparing, so a
                    // mismatch restarts from a first entry. Example: in flow 2 with isSetPsw "2",
                    // entries 123456 then 123456 post SET_PAY_PSW, while 123456 then 654321 shows
                    // the mismatch toast and sends nothing.
                    secondPsw = mPsw.getStrPassword();
                    firstInput = true;
                    mPsw.setPayPswAlarm(getString(R.string.please_set_pay_psw));

                    if (firstPsw.equals(secondPsw)) {
                        //请求服务器，完成验证
                        initInternet("bindBankCard");
                    } else {
                        ShowToast(getString(R.string.twice_input_not_identical));
                    }
                }
            }
        });
    }

    /**
     * Every request carries member_id. Flow 0 sends the card details with both entries. Flows 1 to
     * 3 send either the single entry with order number and type (isSetPsw "3") or both entries
     * (isSetPsw "2"). The codes 0, 1 and 2 given to postResponse are the ones getSuccess branches
     * on.
     */
    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        switch (type) {
            case "bindBankCard":
                if(index.equals("0")){
                    httpParams.put("phone", phoneNum1);
                    httpParams.put("name", name);
                    httpParams.put("IDS", ID);
                    httpParams.put("bank_list", bank_list);
                    httpParams.put("password", firstPsw);
                    httpParams.put("paypassword", secondPsw);
                    postResponse(Constantssss.ADD_BANK_CARD, httpParams, 0, true);
                }else if(index.equals("1") | index.equals("2") | index.equals("3")){
                    if(isSetPsw.equals("3")){
                        httpParams.put("type",this.type);
                        httpParams.put("order_number",orderNumber);
                        httpParams.put("paypassword",firstPsw);
                        postResponse(Constantssss.PAY_IDENTIFY_PSW, httpParams, 1, true);
                    }else if(isSetPsw.equals("2")){
                        httpParams.put("password", firstPsw);
                        httpParams.put("towpassword", secondPsw);
                        postResponse(Constantssss.SET_PAY_PSW, httpParams, 2, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Code 0 also closes the three earlier bank-card screens through ActivityUtil. Codes 1 and 2
     * return RESULT_OK with an empty intent to the screen that started this one.
     */
    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        if (what == 0) {//完成设置密码，回到绑定银行卡的第一页面完成最后操作
            finish();
            ActivityUtil.finishActivity(PhoneVerificationActivity.class);
            ActivityUtil.finishActivity(AuthenticationInformationActivity.class);
            ActivityUtil.finishActivity(AddCardActivity.class);
        }else if(what == 1){
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }else if(what==2){
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}

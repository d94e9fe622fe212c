/*
 * onClick posts the member id and the entered amount to CHONGZHI under tag 0. getSuccess copies
 * order_number and total from the reply into a PayOrderBean and starts OrderPayActivity for a
 * result with request code PAY. onActivityResult closes this screen only for that code with
 * RESULT_OK, so a cancelled payment leaves the form open.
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
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

/**
 * 余额充值: takes an amount, has the server make a recharge order, then pays it in
 * OrderPayActivity; a paid order closes this screen.
 */
public class RechargeActivity extends BaseToolbarActivity {

    private static final int PAY = 101;

    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_up)
    TextView tvUp;

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.recharge));
    }

    @OnClick(R.id.tv_up)
    public void onClick() {
        // Only emptiness after trimming is checked here; the trimmed text is sent as the amount.
        if (edMoney.getText().toString().trim().isEmpty()) {
            ShowToast(getString(R.string.please_input_money));
        } else {
            HttpParams params = new HttpParams();
            params.put("member_id", App.UID);
            params.put("money", edMoney.getText().toString().trim());
            postResponse(Constantssss.CHONGZHI, params, 0, true);
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // A null reply object starts no payment.
        if (what == 0 && jsonObject != null) {
            PayOrderBean payOrderBean = new PayOrderBean();
            payOrderBean.setOrder_number(jsonObject.getString("order_number"));
            payOrderBean.setTotal(jsonObject.getString("total"));
            // PayOrderBean travels as an intent extra, so it must be Serializable or Parcelable.
            startActivityForResult(new Intent(mActivity, OrderPayActivity.class).putExtra("payOrderBean", payOrderBean), PAY);
        }
    }

    @Override
    protected void codeIsZero(String code, String info) {
        super.codeIsZero(code, info);
        // The info text the base passes in is shown to the user.
        ShowToast(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY && resultCode == RESULT_OK) {
            finish();
        }
    }
}

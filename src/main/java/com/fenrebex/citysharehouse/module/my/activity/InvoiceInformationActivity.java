/*
 * Edits one invoice header, either as a company (type 1, seven fields) or as a person (type 2,
 * three fields), and posts it as a new entry or as an update. The launching Intent supplies the
 * string extras index ("0" to add, "1" to edit) and type, plus a parcelable list bean when
 * editing. initData reads these extras, picks the form through setSelectBtn and pre-fills the
 * fields. The next button runs initAdd, which checks the visible form and then calls initInternet;
 * request codes 0 and 1 both end in getSuccess closing the screen. The field type is shared by
 * every step and decides which form is checked and sent.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.InvoiceListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class InvoiceInformationActivity extends BaseToolbarActivity {


    @BindView(R.id.layout_unit)
    LinearLayout layoutUnit;
    @BindView(R.id.layout_personal)
    LinearLayout layoutPersonal;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.tax)
    EditText tax;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_num)
    EditText bankNum;
    @BindView(R.id.layout_unit_bg)
    LinearLayout layoutUnitBg;
    @BindView(R.id.m_name)
    EditText mName;
    @BindView(R.id.m_phone)
    EditText mPhone;
    @BindView(R.id.m_address)
    EditText mAddress;
    @BindView(R.id.layout_personal_bg)
    LinearLayout layoutPersonalBg;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.top)
    LinearLayout top;
    /**
     * Written by initData and setSelectBtn. initAdd and initInternet read it to choose which
     * EditTexts to check and send.
     */
    private int type = 1;//单位--1     个人--2
    /**
     * Must be present in the Intent, because initData and initAdd compare it with equals.
     */
    private String index = "";//修改--1    添加--0
    /**
     * In edit mode this is replaced by the parcelable from the Intent, and its id is what the
     * change request sends. In add mode the default instance is never read.
     */
    InvoiceListBean invoiceListBean = new InvoiceListBean();
    @BindView(R.id.qiye_tax)
    EditText qiyeTax;

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_information;
    }

    @Override
    protected void initData() {
        initToobar("添加发票抬头");
        index = getIntent().getStringExtra("index");
        // The extra arrives as a string and must parse as an integer; for example, "2" selects the
        // personal form. A missing or non-numeric value makes parseInt throw.
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        setSelectBtn(type);
        if (index.equals("1")) {
            // In edit mode the top view is hidden, and the saved values are copied into whichever
            // form matches type; the other form stays empty.
            top.setVisibility(View.GONE);
            invoiceListBean = getIntent().getParcelableExtra("list");
            if (type == 1) {
                name.setText(invoiceListBean.getTitle());
                tax.setText(invoiceListBean.getDuty());
                phoneNum.setText(invoiceListBean.getPhone());
                address.setText(invoiceListBean.getAddress());
                bankName.setText(invoiceListBean.getOpen_hu());
                bankNum.setText(invoiceListBean.getBank_account());
                qiyeTax.setText(invoiceListBean.getCredit_code());
            } else {
                mName.setText(invoiceListBean.getTitle());
                mPhone.setText(invoiceListBean.getPhone());
                mAddress.setText(invoiceListBean.getAddress());
            }
        }
    }

    /**
     * Reached through the debounced listeners of the generated binding, one listener per id, and
     * dispatched here by view id.
     */
    @OnClick({R.id.tv_next,R.id.layout_unit,R.id.layout_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                initAdd();
                break;
            case R.id.layout_unit:
                setSelectBtn(1);
                break;
            case R.id.layout_personal:
                setSelectBtn(2);
                break;
        }
    }

    /**
     * Checks only the form selected by type, from top to bottom, and stops at the first field that
     * is blank after trimming. For example, with type 1, a filled name and a tax field holding
     * only spaces, it shows the tax prompt and sends nothing. Once every field passes, it sends
     * add when index is "0" and change for any other value.
     */
    private void initAdd() {
        if (type == 1) {
            if (name.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_top_name));
                return;
            }
            if (tax.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_tax_num));
                return;
            }
            if (qiyeTax.getText().toString().trim().isEmpty()) {
                ShowToast("请输入企业信用代码");
                return;
            }
            if (phoneNum.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_phone_num));
                return;
            }
            if (address.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_register_address));
                return;
            }
            if (bankName.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_bank_name));
                return;
            }
            if (bankNum.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_bank_num));
                return;
            }
        } else {
            if (mName.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_top_name));
                return;
            }
            if (mPhone.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_phone_num));
                return;
            }
            if (mAddress.getText().toString().trim().isEmpty()) {
                ShowToast(getString(R.string.please_input_top_name));
                return;
            }
        }
        if (index.equals("0")) {
            initInternet("add");
        } else {
            initInternet("change");
        }
    }

    /**
     * Updates the field, both tab states and both form containers together, so exactly one form is
     * visible. Text in the hidden form is kept, but only the visible form is checked and sent.
     */
    private void setSelectBtn(int type) {
        this.type = type;
        layoutUnit.setSelected(type == 1);
        layoutPersonal.setSelected(type == 2);
        if (type == 1) {
            layoutUnitBg.setVisibility(View.VISIBLE);
            layoutPersonalBg.setVisibility(View.GONE);
        } else {
            layoutUnitBg.setVisibility(View.GONE);
            layoutPersonalBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter names the request kind and shadows the field, so the form kind is read as
     * this.type. Both branches send member_id, the form fields and type; change also sends the
     * bean's id. Request code 0 or 1 comes back as what in getSuccess.
     */
    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (type) {
            case "add":
                if (this.type == 1) {
                    params.put("title", name.getText().toString().trim());
                    params.put("duty", tax.getText().toString().trim());
                    params.put("credit_code",qiyeTax.getText().toString().trim());
                    params.put("phone", phoneNum.getText().toString().trim());
                    params.put("address", address.getText().toString().trim());
                    params.put("open_hu", bankName.getText().toString().trim());
                    params.put("bank_account", bankNum.getText().toString().trim());
                } else {
                    params.put("title", mName.getText().toString().trim());
                    params.put("phone", mPhone.getText().toString().trim());
                    params.put("address", mAddress.getText().toString().trim());
                }
                params.put("type", this.type);
                postResponse(Constantssss.INVOICE_ADD, params, 0, true);
                break;
            case "change":
                if (this.type == 1) {
                    params.put("title", name.getText().toString().trim());
                    params.put("duty", tax.getText().toString().trim());
                    params.put("credit_code",qiyeTax.getText().toString().trim());
                    params.put("phone", phoneNum.getText().toString().trim());
                    params.put("address", address.getText().toString().trim());
                    params.put("open_hu", bankName.getText().toString().trim());
                    params.put("bank_account", bankNum.getText().toString().trim());
                } else {
                    params.put("title", mName.getText().toString().trim());
                    params.put("phone", mPhone.getText().toString().trim());
                    params.put("address", mAddress.getText().toString().trim());
                }
                params.put("id", invoiceListBean.getId());
                params.put("type", this.type);
                postResponse(Constantssss.INVOICE_CHANGE, params, 1, true);
                break;
        }
    }

    /**
     * Both request codes end by closing the activity.
     */
    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                finish();
                break;
            case 1:
                finish();
                break;
        }
    }

    /**
     * Shows the info text given to this callback as a toast, after the base handling.
     */
    @Override
    protected void codeIsZero(String flag, String info) {
        super.codeIsZero(flag, info);
        ShowToast(info);
    }
}

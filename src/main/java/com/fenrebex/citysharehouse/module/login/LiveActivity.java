/*
 * Logs in with any non-empty account and password against BORADLOGIN. When the reply's code is
 * "1", it opens LiveDataActivity with the appkey from the reply's data object. The lost-password
 * and register links are hidden, and the click handler acts only on the login button.
 */
package com.fenrebex.citysharehouse.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.my.activity.LiveDataActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class LiveActivity extends BaseToolbarActivity {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_passwored)
    EditText edPass;
    @BindView(R.id.tv_pass_lost)
    TextView texLost;
    @BindView(R.id.tv_register)
    TextView texRegister;

    @Override
    protected int getContentView() {
        return R.layout.live_login;
    }

    @Override
    protected void initData() {
        initToobar("登录");
        texLost.setVisibility(View.GONE);
        texRegister.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_pass_lost, R.id.tv_register, R.id.bt_login})
    public void onClick(View view) {
        // Only bt_login has a case; clicks on the two hidden links fall through with no effect.
        switch (view.getId()) {

            case R.id.bt_login:
                login();
                break;
        }
    }

    public void login() {
        String usename = edPhone.getText().toString().trim();
        String password = edPass.getText().toString().trim();

        // Only emptiness after trimming is checked here; no phone or password format is enforced.
        if (usename.equals("")) {
            ShowToast("请输入账号");
            return;
        }

        if (password.equals("")) {
            ShowToast("请输入密码");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("username", usename, new boolean[0]);
        params.put("password", password, new boolean[0]);
        postResponse(Constantssss.BORADLOGIN, params, 1, false);


    }


    @Override
    protected void getCode(String code, String info, int num) {
        super.getCode(code, info, num);
        // Any code other than "1" shows the server's info text as a toast.
        if (code.equals("1")) {
        } else {
            ShowToast(info);
        }
    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);
        try {
            // Reads code and data.appkey from the raw response; a parse error or a missing field
            // is caught and the screen stays as it is.
            JSONObject jsonObject = JSONObject.parseObject(json);
            if (jsonObject.getString("code").equals("1")) {
                startActivity(new Intent(this, LiveDataActivity.class).putExtra("appkey", jsonObject.getJSONObject("data").getString("appkey")));
            }
        } catch (Exception e) {
        }
    }

}

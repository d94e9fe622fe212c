/*
 * Logs a user in with a validated phone number and password, stores the returned profile in App's
 * static fields and saves it through AppManager. Leaving the screen by toolbar back, system back,
 * or a login whose state is not "0" always clears the activity stack and opens
 * MainFargmentActivity. The register link sets App.RENAL_TYPE to "注册" before real-name
 * verification. FaceAuthenticationActivity reads that value to send a passed check to
 * RegisterActivity.
 */
package com.fenrebex.citysharehouse.module.login;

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
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class LoginActivity extends BaseToolbarActivity {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_passwored)
    EditText edPasswored;
    @BindView(R.id.tv_pass_lost)
    TextView tvPassLost;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        initToobar("登录");
    }

    @Override
    public void LeftOnClick() {
        // Clears every activity and starts the main screen, so going back from login leads to a
        // fresh main screen rather than the screen below.
        super.LeftOnClick();
        finish();
        ActivityUtil.finishAllActivity();
        jumpToActivity(MainFargmentActivity.class,false);
    }

    @OnClick({R.id.tv_pass_lost, R.id.tv_register, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_lost:
                jumpToActivity(ForgetPasswordActivity.class,false);
                break;
            case R.id.tv_register:
                // Must be set before the jump, because the verification screens read this global
                // to decide where a passed check goes.
                App.RENAL_TYPE = "注册";
                jumpToActivity(RealNameAuthenticationActivity.class,false);
                break;
            case R.id.bt_login:
                initLogin();
                break;
        }
    }

    private void initLogin() {
        if (!RegexUtil.validateMobileNumber(edPhone.getText().toString().trim())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
        } else if (!RegexUtil.validatePassword(edPasswored.getText().toString().trim())) {
            ShowToast(getString(R.string.please_input_right_psw));
        } else {
            initInternet();
        }
    }

    private void initInternet() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("username", edPhone.getText().toString().trim(),new boolean[0]);
        params.put("password", edPasswored.getText().toString().trim(),new boolean[0]);
        postResponse(Constantssss.LOGIN,params,0,true);
    }

    @Override
    protected void codeIsZero(String code, String info) {
        // Shows the server's info message for replies the base class routes here.
        super.codeIsZero(code, info);
        ShowToast(info);
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        if (jsonObject != null) {
            // The profile fields go into App statics first so that savaData saves the new values;
            // the phone comes from the input, not from the reply.
            App.UID = jsonObject.getString("id");
            App.IMG = jsonObject.getString("img");
            App.AUTH = jsonObject.getString("auth");
            App.NICKNAME = jsonObject.getString("nickname");
            App.PHONE = edPhone.getText().toString().trim();
            AppManager.getInstance().savaData(mContext);
            String certify_state = jsonObject.getString("state");
            String auth = jsonObject.getString("auth");
            // With state "0" the user stays on this screen with the profile already saved; any
            // other state goes to the main screen.
            if (!certify_state.equals("0")){
                finish();
                ActivityUtil.finishAllActivity();
                jumpToActivity(MainFargmentActivity.class,false);
            }
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityUtil.finishAllActivity();
        jumpToActivity(MainFargmentActivity.class,false);
    }
}

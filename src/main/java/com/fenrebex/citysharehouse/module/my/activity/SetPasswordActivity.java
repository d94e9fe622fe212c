/*
 * Final step of the password change. It takes the code passed from the phone-check screen, checks
 * the new password's format and that both entries match, then posts the member id, the code and
 * both passwords. On success (what 0) it finishes, clears App.UID and opens MainFargmentActivity
 * with a bz extra. Status text sent to getCode appears as a toast.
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
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class SetPasswordActivity extends BaseToolbarActivity {

    @BindView(R.id.old_psw)
    EditText oldPsw;
    @BindView(R.id.new_psw)
    EditText newPsw;
    @BindView(R.id.confirm_new_psw)
    EditText confirmNewPsw;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Both are filled from the Intent sent by SetPasswordIdentifyPhoneActivity; mCode is posted as
     * yzm.
     */
    private String phoneNum = "";
    private String mCode = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.change_psw));
        phoneNum = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
    }


    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
            // The format check comes first, so a badly formed password is reported even when the
            // two entries also differ; the rule itself lives in RegexUtil.validatePassword.
            if (!RegexUtil.validatePassword(newPsw.getText().toString())) {
                ShowToast(getString(R.string.please_input_right_psw));
            } else {
                if (!newPsw.getText().toString().equals(confirmNewPsw.getText().toString().trim())) {
                    ShowToast(getString(R.string.twice_input_not_identical));
                } else {
                    initInternet("allData");
                }
            }

    }

    /**
     * Only the "allData" task posts anything. Its request goes out with what = 0, which getSuccess
     * matches.
     */
    private void initInternet(String taskCode) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        if (taskCode.equals("allData")) {
            params.put("member_id", App.UID);
            params.put("yzm", mCode);
            params.put("password", newPsw.getText().toString().trim());
            params.put("rmpassword", confirmNewPsw.getText().toString().trim());
            postResponse(Constantssss.CHANGE_PSW, params, 0, true);
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 0:
                // After a successful change, this screen and the remaining stack close, the uid is
                // cleared, and the user is forced through login again.
                ActivityUtil.finishActivity();
                finish();
                App.UID = "";
                startActivity(new Intent(this, MainFargmentActivity.class).putExtra("bz","修改密码"));
                break;
            default:
                break;
        }
    }

    /**
     * Runs the base handling first, then shows the statue text it was given as a toast.
     */
    @Override
    protected void getCode(String jsonObject, String statue, int what) {
        super.getCode(jsonObject, statue, what);
        ShowToast(statue);
    }
}

/*
 * Logs a hotel account in. initData fills the username and password fields from what UserManage
 * last saved. The login button checks both fields are non-empty and Login posts them. getSuccess
 * reads the JSON reply: any code other than "1" shows the server's info text. Code "1" saves the
 * credentials and opens HotelGlActivity with the returned hotel_home_id.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.UserManage;

public class hotelLoginActivity extends BaseToolbarActivity {

    @BindView(R.id.bt_login)
    Button button;
    @BindView(R.id.ed_phone)
    EditText editPhone;
    @BindView(R.id.ed_passwored)
    EditText editPas;
    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_login;
    }

    @Override
    protected void initData() {
        Log.v("this",UserManage.getInstance().getUserInfo(this).getUserName());
        editPhone.setText(UserManage.getInstance().getUserInfo(this).getUserName());
        editPas.setText(UserManage.getInstance().getUserInfo(this).getPassword());
    }

    @OnClick(R.id.bt_login)
    public void onClick(View view) {
        // Only an exactly empty field is rejected; spaces count as input because the text is not
        // trimmed.
        if (editPhone.getText().toString().equals("")){
            ShowToast("账号不能为空");
        }else if (editPas.getText().toString().equals("")){
            ShowToast("密码不能为空");
        }else {
            Login();
        }

    }

    public void Login(){
        HttpParams params = new HttpParams();
        params.put("username", editPhone.getText().toString());
        params.put("password", editPas.getText().toString());
        // Request code 1 tags this login call for getSuccess.
        post(Constantssss.HOTELROOMLOGIN,params,1,false);
    }

    @Override
    protected void getSuccess(String s, int whichPress) {
        super.getSuccess(s, whichPress);
        JSONObject jsonObject=JSONObject.parseObject(s);
        // Comparing from the literal side treats a missing code, read as null, as a failure too.
        if (!"1".equals(jsonObject.getString("code"))) {
            ShowToast(jsonObject.getString("info"));
            return;
        }
        // Credentials are stored only after a successful login, so the prefill in initData
        // reflects the last working account.
        UserManage.getInstance().saveUserInfo(this,editPhone.getText().toString(),editPas.getText().toString());
        // This screen is not finished, so going back from the hotel screen returns here.
        startActivity(new Intent(this,HotelGlActivity.class).putExtra("hotel_home_id",jsonObject.getJSONObject("data").getString("hotel_home_id")));
    }
}

/*
 * Settings screen that shows the user's phone, sends each settings row to its own screen, offers
 * to dial a support number and confirms logout. Each onStart posts a member-info request for
 * App.UID. getSuccess takes admin_phone for the dial row, and takes username for App.PHONE and the
 * phone label. The dial row does nothing until that response fills phone, because phone starts
 * empty. Logout clears App.UID, finishes all activities and opens LoginActivity.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class SetActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_set_phone)
    RelativeLayout layoutSetPhone;
    @BindView(R.id.layout_set_password)
    RelativeLayout layoutSetPassword;
    @BindView(R.id.layout_common)
    RelativeLayout layoutCommon;
    @BindView(R.id.layout_feedback)
    RelativeLayout layoutFeedback;
    @BindView(R.id.layout_about)
    RelativeLayout layoutAbout;
    @BindView(R.id.phone)
    TextView texPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    /**
     * Support number from the last info response. It stays empty until one arrives, and the dial
     * dialog is offered only when it is non-empty.
     */
    String phone = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData() {
        initToobar("设置");
        // Shows the cached App.PHONE at once; getSuccess replaces it with the server's username
        // when the info request returns.
        tvPhone.setText(App.PHONE);
    }

    /**
     * Requested with what = 0; the body comes back through getSuccess(String, int).
     */
    public void getData() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        post(Constantssss.GET_SELF_INFO, params, 0, false);
    }

    @OnClick({R.id.layout_phone, R.id.layout_set_phone, R.id.layout_about, R.id.layout_set_password, R.id.layout_common, R.id.layout_feedback, R.id.bt_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                // With no number loaded yet, a tap on this row opens nothing.
                if (!phone.equals("")) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle("是否拨打客服热线？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // ACTION_DIAL opens the dialer with the number filled in, and the user
                            // still places the call. Example: phone "123" gives the URI "tel:123".
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    });
                    android.support.v7.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }

                break;
            case R.id.layout_set_phone:
                jumpToActivity(ChangePhoneNumActivity.class, false);
                break;
            case R.id.layout_set_password:
                jumpToActivity(SetPasswordIdentifyPhoneActivity.class, false);
                break;
            case R.id.layout_common:
                jumpToActivity(CommonProblemActivity.class, false);
                break;
            case R.id.layout_feedback:
                jumpToActivity(FeedbackActivity.class, false);
                break;
            case R.id.layout_about:
                jumpToActivity(AboutUsActivity.class, false);
                break;
            case R.id.bt_exit:
                // Logout goes through a confirmation dialog instead of acting on the tap.
                Dialog();
                break;
        }
    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);
        try {
            // Every field is read from the response's data object. A body with no data object
            // throws at the first lookup, before anything is assigned, and the catch below leaves
            // the screen as it was.
            JSONObject jsonObject = JSONObject.parseObject(json);
            phone = jsonObject.getJSONObject("data").getString("admin_phone");
            texPhone.setText(jsonObject.getJSONObject("data").getString("admin_phone"));
            // App.PHONE is global, so SetPasswordIdentifyPhoneActivity later shows this username
            // as the phone.
            App.PHONE =jsonObject.getJSONObject("data").getString("username");
            tvPhone.setText(jsonObject.getJSONObject("data").getString("username"));

        }catch (Exception e){

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
       // Fetching here instead of in initData refreshes the labels each time the screen becomes
       // visible, including on return from a screen opened from this one.
       getData();
    }

    /**
     * Cancelling only dismisses; confirming logs out.
     */
    public void Dialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("是否注销本次登录？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cleared first, so later requests that read App.UID, such as getData, send an
                // empty member id.
                App.UID = "";
                ActivityUtil.finishAllActivity();
                // Started only after finishAllActivity has been called.
                jumpToActivity(LoginActivity.class, false);
            }
        });
        android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}

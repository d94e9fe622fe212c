/*
 * Shows the member's profile header and a menu list that opens other account screens. The name,
 * masked phone and round avatar are refreshed from App fields on every resume. The self-info
 * request (code 2) is posted from initData and again from an entering animation, and each object
 * reply rebuilds the menu adapter with the returned system_count. The isGetData flag is set on
 * resume or an entering animation and cleared on pause or any other animation; it decides whether
 * an entering animation sends that request.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HomeLeftAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.module.my.activity.CouponActivity;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationListActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyAccountActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyCollectionActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyQrCodeActivity;
import com.fenrebex.citysharehouse.module.my.activity.PersonalActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetActivity;
import com.fenrebex.citysharehouse.module.system.SystemActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideCircleTransform;
import com.fenrebex.citysharehouse.utils.Utilssss;

/**
 * 我的
 */
public class MyManage extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.lv_personal_view)
    ListView lvPersonalView;
    private HomeLeftAdapter homeLeftAdapter;
    /**
     * Count passed to the menu adapter; it stays "0" until a reply supplies system_count.
     */
    String num = "0";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_manage;
    }

    @Override
    protected void initData() {
        //统计数量数据
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        postResponse(Constantssss.GET_SELF_INFO, params, 2, false);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // Every object reply is read as self-info whatever its request code, and a new adapter is
        // built each time, so the list shows the latest count.
        num = jsonObject.getString("system_count");
        homeLeftAdapter = new HomeLeftAdapter(Utilssss.getListString(7), getActivity(), num);
        lvPersonalView.setAdapter(homeLeftAdapter);
    }


    @OnClick(R.id.layout_personal)
    public void onClick(View view) {
        jumpToActivity(PersonalActivity.class, false);

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An entering animation fetches the count only when the flag is clear; setting it first
        // keeps a second entering animation from posting again until the flag is reset.
        if (enter && !isGetData) {
            isGetData = true;
            //统计数量数据
            HttpParams params = new HttpParams();
            params.put("member_id", App.UID);
            postResponse(Constantssss.GET_SELF_INFO, params, 2, false);

        } else

        {
            //执行动画消失时要做的事
            isGetData = false;
        }
        // The base animation is returned in both branches, so this override only adds the fetch
        // and the flag change.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }


    @Override
    public void setListener() {
        super.setListener();
        lvPersonalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 6 each open one screen; any other position is ignored.
                switch (position) {
                    //系统消息
                    case 0:
                        jumpToActivity(SystemActivity.class, false);
                        break;
                    // 我的收藏
                    case 1:
                        jumpToActivity(MyCollectionActivity.class, false);
                        break;
                    //我的钱包
                    case 2:
                        jumpToActivity(MyAccountActivity.class, false);
                        break;
                    //优惠码
                    case 3:
                        jumpToActivity(CouponActivity.class, false);
                        break;
                    //发票信息
                    case 4:
                        jumpToActivity(InvoiceInformationListActivity.class, false);
                        break;
                    //我的二维码
                    case 5:
                        jumpToActivity(MyQrCodeActivity.class, false);
                        break;
                    //设置
                    case 6:
                        // Settings is the only entry opened for a result, with request code 1.
                        Intent intent = new Intent(getActivity(), SetActivity.class);
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        });
    }

    /**
     * Cleared on pause so that the next entering animation posts the self-info request again.
     */
    private boolean isGetData = false;

    @Override
    public void onResume() {
        super.onResume();
        Log.v("this", "onResume");
        // Resume always leaves the flag set, so an entering animation between resume and pause
        // does not refetch.
        if (!isGetData) {
            isGetData = true;
        }
        tvName.setText(App.NICKNAME);
        String phone = App.PHONE;
        // A phone longer than nine characters keeps its first four characters and everything from
        // index 8, hiding indexes 4 to 7: "12345678901" becomes "1234****901". Shorter values are
        // shown unchanged.
        tvPhone.setText(phone.length() > 9 ? phone.substring(0, 4) + "****" + phone.substring(8, App.PHONE.length()) : phone);
        // The avatar is loaded from App.IMG and cropped to a circle, with a placeholder until it
        // arrives; both source and transformed images are cached on disk.
        Glide.with(mContext).load(App.IMG).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().transform(new GlideCircleTransform(mContext)).placeholder(R.mipmap.ic_y_icon).into(ivIcon);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }
}

/*
 * Cleaning request screen: it loads a housing record from Constantssss.TUIFANGSHUJU and shows its
 * room type, area, name and image, then lets the user call cleaning for it through
 * Constantssss.CALLCLEAR. Both requests use post and are answered in getSuccess(String, int), tag
 * 1 for the housing data and tag 2 for the call. The housing_id field links them: the tag 1
 * response fills it and callout sends it.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.cleaning.CleaningListActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class CleaningActivity extends BaseToolbarActivity {


    @BindView(R.id.hometuifang_logo)
    ImageView img;
    @BindView(R.id.ac_name)
    TextView texName;
    @BindView(R.id.ac_fx)
    TextView texFx;
    @BindView(R.id.hometuifang_bt)
    Button button;
    /**
     * Empty until the tag 1 response succeeds, so calling cleaning before then sends an empty
     * housing_id.
     */
    String housing_id = "";
    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning2;
    }

    @Override
    protected void initData() {
        initToobar("呼叫保洁", "保洁服务", R.mipmap.youbiao);
        getData();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callout();
            }
        });
    }

    /** The member's stays with their cleaning. */
    @Override
    public void RightOnClick() {
        jumpToActivity(CleaningListActivity.class, false);
    }

    public void getData() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("type", "1");
        post(Constantssss.TUIFANGSHUJU, params, 1, false);
    }
    public void callout() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("housing_id",housing_id);
        post(Constantssss.CALLCLEAR, params, 2, false);
    }
    @Override
    protected void getSuccess(String info, int num) {
        super.getSuccess(info, num);
        // Both tags parse the raw text the same way, and each branch treats a code of "1" as
        // success.
        JSONObject jsonObject = JSONObject.parseObject(info);
        if (num==1){
            if (jsonObject.getString("code").equals("1")) {
                housing_id = jsonObject.getJSONObject("data").getString("housing_id");
                // Shows house_type and measure joined with a dash and an m² suffix; for example
                // "B" and "45" give "B-45m²".
                texFx.setText(jsonObject.getJSONObject("data").getString("house_type")+"-"
                        +jsonObject.getJSONObject("data").getString("measure")+"m²");
                texName.setText(jsonObject.getJSONObject("data").getString("hotel_home_name"));
                Glide.with(this).load(jsonObject.getJSONObject("data").getString("area_url")).into(img);
            }
        }
        if (num==2){
            // The server's info message is shown for both success and failure.
            ShowToast(jsonObject.getString("info"));
            // A called cleaning is paid on the cleaning pay screen.
            if (jsonObject.getString("code").equals("1")) {
                // Uses the full class name because the cleaning module's CleaningActivity has the
                // same simple name as this class.
                startActivity(new Intent(this, com.fenrebex.citysharehouse.module.cleaning.CleaningActivity.class));
            }
        }
    }
}

/*
 * Shows one housing unit's details for today: a header with its picture, name and address, a list
 * of order rows, and two action buttons whose look and enabled state come from the server's
 * answer. Each pull-down or load-more calls initInternet, which posts the member id, the intent's
 * "id" and the current page to TODAYMINGXI with tag 0. getSuccess then refills the shared list,
 * stores the housing order_id and restyles both buttons. A button click posts that stored order_id
 * with tag 4 or 5, and getCode shows the server's info and reloads the page, so the buttons are
 * recomputed from the new state.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.TodayMingXiAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.TodayMingXiBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日明细
 */

public class TodayMingXiActivity extends BaseToolbarActivity {
    @BindView(R.id.todaymingxi_logo)
    ImageView todaymingxiLogo;
    @BindView(R.id.todaymingxi_title)
    TextView todaymingxiTitle;
    @BindView(R.id.todaymingxi_address)
    TextView todaymingxiAddress;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * Read from the intent extra "id". It is sent as "id" on every list request and passed on
     * unchanged to HistoryMingXiActivity.
     */
    private String id = "";
    private String title = "";
    private TodayMingXiAdapter mingXiAdapter;
    /**
     * Backing list shared with mingXiAdapter. It is changed in place, so notifyDataSetChanged sees
     * the new rows; assigning a new list would leave the adapter showing the old one.
     */
    private List<TodayMingXiBean.OrderBean> todayMingXiBeanList = new ArrayList<>();
    @BindView(R.id.history_mingxi)
    LinearLayout historyMingxi;
    @BindView(R.id.btn_tf)
    Button butTF;
    @BindView(R.id.btn_bj)
    Button btnBJ;
    /**
     * Refreshed from housing.order_id on each successful load. Both buttons send it, so a click
     * before the first load posts an empty string.
     */
    String order_id = "";
    @Override
    protected int getContentView() {
        return R.layout.activity_todaymingxi;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent, and that null would then be sent as
        // the request id.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        initToobar(title);
        // The adapter is built over the same list instance that getSuccess fills.
        mingXiAdapter = new TodayMingXiAdapter(todayMingXiBeanList, mActivity);
        lvView.setAdapter(mingXiAdapter);

    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base class already sees the flag while it
        // initialises.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        // Pull-down and load-more both go through the same request; only thisPage, inherited from
        // the base class, tells the pages apart.
        initInternet();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    @Override
    public void setListener() {
        super.setListener();
        historyMingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "id" key this activity reads, so the history screen gets the same
                // unit.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                jumpToActivity(HistoryMingXiActivity.class, bundle, false);
            }
        });
        butTF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = new HttpParams();
                params.put("order_id", order_id);
                params.put("member_id", App.UID);
                // Tag 4 sends the server's reply to the num == 4 branch in getCode.
                postResponse(Constantssss.ORDEROUT, params, 4, false);
            }
        });
        btnBJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = new HttpParams();
                params.put("order_id", order_id);
                params.put("member_id", App.UID);
                // Tag 5 sends the server's reply to the num == 5 branch in getCode.
                postResponse(Constantssss.BACKORDEROUT, params, 5, false);
            }
        });
    }

    private void initInternet() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("id", id);
        // The page number goes out under the key "next".
        params.put("next", thisPage);
        // Tag 0 is the only tag that getSuccess handles.
        postResponse(Constantssss.TODAYMINGXI, params, 0, false);
    }

    @Override
    protected void getCode(String code, String info, int num) {
        super.getCode(code, info, num);
        // After either action, the server's message is shown and the page is reloaded, so the
        // button states follow the new housing state.
        if (num == 4) {
            ShowToast(info);
            initInternet();
        }
        if (num == 5) {
            ShowToast(info);
            initInternet();
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        if (what == 0) {
            // Both inherited helpers are called with the current page before the new rows are
            // added.
            judgeStopRefresh(thisPage);
            judgeClearList(todayMingXiBeanList);
            // The "order" array is parsed into OrderBean rows; the "housing" object below supplies
            // the header, the order id and the two state codes.
            todayMingXiBeanList.addAll(JSON.parseArray(jsonObject.getJSONArray("order").toString(), TodayMingXiBean.OrderBean.class));
            mingXiAdapter.notifyDataSetChanged();
            order_id = jsonObject.getJSONObject("housing").getString("order_id");
            Glide.with(mActivity).load(jsonObject.getJSONObject("housing").getString("area_url")).asBitmap().into(todaymingxiLogo);
            todaymingxiTitle.setText(jsonObject.getJSONObject("housing").getString("hotel_home_name"));
            todaymingxiAddress.setText(jsonObject.getJSONObject("housing").getString("deta_address"));
            String state = jsonObject.getJSONObject("housing").getString("state");
            String clean_state = jsonObject.getJSONObject("housing").getString("clean_state");
            // Only state "5" enables butTF with the qrtf background and green text. For example,
            // state "3" gives qrqj, disabled and the action-bar text colour.
            if (state.equals("5")) {
                butTF.setBackgroundResource(R.mipmap.qrtf);
                butTF.setEnabled(true);
                butTF.setTextColor(getResources().getColor(R.color.green));
            } else {
                butTF.setBackgroundResource(R.mipmap.qrqj);
                butTF.setEnabled(false);
                butTF.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
            }

            // btnBJ is enabled only when clean_state is "1" and state is "3" or "4". For example,
            // clean_state "1" with state "4" enables it, while clean_state "0" with state "4", or
            // "1" with "5", disables it.
            if (clean_state.equals("1")) {
                if (state.equals("3") || state.equals("4")) {
                    btnBJ.setBackgroundResource(R.mipmap.qrtf);
                    btnBJ.setEnabled(true);
                    btnBJ.setTextColor(getResources().getColor(R.color.green));
                } else {
                    btnBJ.setBackgroundResource(R.mipmap.qrqj);
                    btnBJ.setEnabled(false);
                    btnBJ.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
                }

            } else {
                btnBJ.setBackgroundResource(R.mipmap.qrqj);
                btnBJ.setEnabled(false);
                btnBJ.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
            }
        }
    }
}

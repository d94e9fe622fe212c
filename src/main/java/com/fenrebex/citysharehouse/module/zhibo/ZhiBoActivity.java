/*
 * Shows a two-column grid of live broadcasts loaded from the server and opens a player for the one
 * tapped. Each resume, pull-down refresh and load-more calls initInternet, which posts the current
 * page and the launching intent's broadcast_type. getSuccess then appends the parsed ZhiBoBean
 * items to list and redraws the grid. A tap passes the item's pull URL and phone, with fixed
 * stream and decoder types, to NEVideoPlayerActivity.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ZhiBoAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.ZhiBoBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoActivity extends BaseToolbarActivity {


    @BindView(R.id.zhibo_rv)
    RecyclerView zhiboRv;
    private ZhiBoAdapter zhiBoAdapter;
    private GridLayoutManager manager;
    private List<ZhiBoBean> list = new ArrayList<>();
    /**
     * Sent with every item tap as decode_type, and mediaType goes out as media_type.
     */
    private String decodeType = "software";
    private String mediaType = "livestream";

    @BindView(R.id.rem)
    TextView tex;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhibo;
    }


    @Override
    protected void initData() {
        initToobar("直播");
        // The layout manager and adapter must exist before initRv, which installs both on the
        // RecyclerView.
        manager = new GridLayoutManager(mActivity, 2);
        zhiBoAdapter = new ZhiBoAdapter(R.layout.zhiboitem, list);
        initRv();

    }

    @Override
    protected void initView() {
        // Set before super.initView so that the base setup sees it.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request starts off the main thread on each resume, so coming back to the screen
        // reloads the current page.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initInternet();
            }
        }).start();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet();
    }

    private void initRv() {
        zhiboRv.setLayoutManager(manager);
        zhiboRv.setHasFixedSize(true);
        zhiboRv.setAdapter(zhiBoAdapter);
        zhiBoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("media_type", mediaType);
                bundle.putString("decode_type", decodeType);
                // position indexes list directly, so list must match what the adapter is showing.
                bundle.putString("videoPath", list.get(position).getHttp_pullurl());
                bundle.putString("phone", list.get(position).getBroadcast_user_phone());
                jumpToActivity(NEVideoPlayerActivity.class, bundle, false
                );
            }
        });
    }

    private void initInternet() {
        HttpParams params = new HttpParams();

        params.put("next", thisPage);
        // This is null when the launching intent carries no broadcast_type extra.
        params.put("broadcast_type", getIntent().getStringExtra("broadcast_type"));
        postResponse(Constantssss.ZHIBOLIST, params, 0, false);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        judgeStopRefresh(thisPage);
        // A null array leaves the list, the text view and the grid untouched.
        if (data != null) {
            judgeClearList(list);
            list.addAll(JSON.parseArray(data.toString(), ZhiBoBean.class));
            // The text view shows whenever the list has items. If the list is empty after
            // appending, the text view is hidden and the grid gets the placeholder background
            // instead.
            tex.setVisibility(View.VISIBLE);
            if (list.isEmpty()) {
                tex.setVisibility(View.GONE);
                zhiboRv.setBackgroundResource(R.mipmap.nullbeij);
            }
            zhiBoAdapter.notifyDataSetChanged();
        }

    }

}

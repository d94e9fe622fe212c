/*
 * Shows a vertical list of live broadcasts. initData attaches an adapter over the shared dataBeen
 * list to the RecyclerView and then posts a request for the broadcast list. getSuccess parses the
 * reply with fastjson, adds its entries to that list and refreshes the adapter.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.LiveListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.LiveListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class LiveActivity extends BaseToolbarActivity {
    @BindView(R.id.zb_list)
    RecyclerView recyclerView;
    public ArrayList<LiveListBean.DataBean> dataBeen = new ArrayList<>();
    LiveListAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_live2;
    }

    @Override
    protected void initData() {
        initToobar("直播");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds this same dataBeen list, so adding to it and calling
        // notifyDataSetChanged is enough to show new rows. The adapter is created before getData
        // so that a reply always has an adapter to notify.
        adapter = new LiveListAdapter(LiveActivity.this, dataBeen);
        recyclerView.setAdapter(adapter);
        getData();
    }

    public void getData() {
        HttpParams httpParams = new HttpParams();
        post(Constantssss.BROADCASTLISTINFO, httpParams, 1, false);
    }

    @Override
    protected void getSuccess(String data, int resultCode) {
        super.getSuccess(data, resultCode);
        LiveListBean liveListBean = JSON.parseObject(data, LiveListBean.class);
        ArrayList<LiveListBean.DataBean> dataBeen1 = (ArrayList<LiveListBean.DataBean>) liveListBean.getData();
        // Entries are added after any rows already shown, so each further getData call grows the
        // list instead of replacing it.
        dataBeen.addAll(dataBeen1);
        adapter.notifyDataSetChanged();
    }
}

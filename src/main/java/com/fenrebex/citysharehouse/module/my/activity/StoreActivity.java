/*
 * Lists products from the GOODSNEWGOODS endpoint in a vertical RecyclerView inside a
 * pull-to-refresh layout. Pulling down calls getData. getSuccess lets the base judgeClearList
 * decide about the old rows, then appends the parsed items and refreshes the adapter. arrayList is
 * shared with StoreAdapter, so it is changed in place and never replaced.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.StoreA;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class StoreActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    ArrayList<StoreA.DataBean> arrayList = new ArrayList<>();
    StoreAdapter adapter;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layout;

    @Override
    protected int getContentView() {
        return R.layout.activity_store;
    }

    @Override
    protected void initData() {
        initToobar("旅游特产");
        adapter = new StoreAdapter(arrayList,this);
        // With nested scrolling off, the list passes no scroll to enclosing scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void getData() {
        HttpParams httpParams = new HttpParams();
        post(Constantssss.GOODSNEWGOODS, httpParams, 1, false);
    }

    @Override
    protected void getSuccess(String s, int number) {
        super.getSuccess(s, number);
        judgeClearList(arrayList);
        StoreA storeA = JSON.parseObject(s,StoreA.class);
        arrayList.addAll(storeA.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Load-more fetches nothing here; it only ends both the load-more and the refresh indicators.
     */
    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        layout.finishLoadmore();
        layout.finishRefreshing();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        getData();
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the value is in place when the base method runs.
        haveRefrsh = true;
        super.initView();
    }
}

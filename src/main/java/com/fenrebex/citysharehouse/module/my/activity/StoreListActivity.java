/*
 * Shows one catalog's goods in a three-column grid, taking the title and catalog id from the
 * intent extras name and id. Both pull-down and load-more call getData, which posts the base
 * class's thisPage as next. getSuccess passes the list to judgeClearList, then appends the parsed
 * items into the list it shares with StoreListAdapter.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.StoreList;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class StoreListActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layout;
    StoreListAdapter adapter;
    ArrayList<StoreList.DataBean> dataBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("name"));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new StoreListAdapter(this, dataBeen);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        getData();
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

    public void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("catalog_id",getIntent().getStringExtra("id"));
        // The page sent comes from thisPage, which the base class keeps; this class never changes
        // it.
        httpParams.put("next",thisPage);
        post(Constantssss.GETMOREGOODS, httpParams, 1, false);
    }

    @Override
    protected void getSuccess(String s, int number) {
        super.getSuccess(s, number);
        judgeClearList(dataBeen);
        StoreList storeList = JSON.parseObject(s,StoreList.class);
        dataBeen.addAll(storeList.getData());
        adapter.notifyDataSetChanged();
    }
}

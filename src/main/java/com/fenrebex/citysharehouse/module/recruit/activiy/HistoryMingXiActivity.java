/*
 * Pages through the past orders of one house in a pull-to-refresh list. The house id is read from
 * the intent once in initData. Every pull-down or load-more posts HISTORYMINGXI with member, id
 * and page, and the array answer lands in orders, which the adapter shows.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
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
 * 历史明细: the earlier orders of the house whose "id" TodayMingXiActivity hands on, paged.
 */
public class HistoryMingXiActivity extends BaseToolbarActivity {
    private String id = "";
    private TodayMingXiAdapter mingXiAdapter;
    private List<TodayMingXiBean.OrderBean> orders = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_examine;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        initToobar("历史明细");
        // The adapter is created here, and getSuccess notifies it on every answer.
        mingXiAdapter = new TodayMingXiAdapter(orders, mActivity);
        ((ListView) findViewById(R.id.lv_view)).setAdapter(mingXiAdapter);
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() is called, so that call already sees it as true.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void downRefreshMore() {
        // super runs before the request, so the page it leaves in thisPage is the one sent as
        // next.
        super.downRefreshMore();
        initInternet();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    private void initInternet() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("id", id);
        params.put("next", thisPage);
        // There is only one request type here, so its answer is the only one getSuccess(int,
        // JSONArray) has to handle.
        postResponse(Constantssss.HISTORYMINGXI, params, 0, false, true);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        // Unlike UnpaidFragment, this handler passes the list to judgeClearList and notifies the
        // adapter even when data is null. Only the append is skipped in that case.
        judgeStopRefresh(thisPage);
        judgeClearList(orders);
        if (data != null) {
            orders.addAll(data.toJavaList(TodayMingXiBean.OrderBean.class));
        }
        mingXiAdapter.notifyDataSetChanged();
    }
}

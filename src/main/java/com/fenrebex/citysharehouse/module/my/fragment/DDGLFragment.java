/*
 * Pages through records from Constantssss.HOTELROOM for the hotel_home_id found in the host
 * activity's intent, and shows them in a ListView through GLListAdapter. Refresh and load-more
 * both call switchContent(0), which posts with request code 1. The String reply is parsed into
 * GLDD; judgeClearList decides whether to clear gldds, then the reply's list is appended and the
 * adapter notified.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.GLListAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.GLDD;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class DDGLFragment extends BaseFragment {
    @BindView(R.id.ddlistview)
    ListView listView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    ArrayList<GLDD.DataBean.ListBean> gldds = new ArrayList<>();
    GLListAdapter adapter;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_ddglfragment;
    }

    @Override
    protected void initData() {
        adapter = new GLListAdapter(getActivity(), gldds);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        switchContent(0);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        switchContent(0);
    }


    /**
     * Only type 0 sends a request; any other value returns without doing anything.
     */
    public void switchContent(int type) {
        if (type == 0) {
            HttpParams params = new HttpParams();
            params.put("next", thisPage);
            params.put("hotel_home_id", getActivity().getIntent().getStringExtra("hotel_home_id"));
            post(Constantssss.HOTELROOM, params, 1, false);
        }
    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);
        // Only code 1 is handled. If getData() or getList() returns null, the code throws before
        // the adapter is notified.
        if (what == 1) {
            judgeClearList(gldds);
            GLDD gldd = JSON.parseObject(json, GLDD.class);
            gldds.addAll(gldd.getData().getList());

            adapter.notifyDataSetChanged();
        }
    }
}

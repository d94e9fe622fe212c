/*
 * Pages through entries from Constantssss.MY_ACCOUNT_DETAIL and shows them in a ListView through
 * DetailedAdapter. Refresh and load-more both call initInternet("allData"). That call sends
 * member_id, the current page as next and state "1" with request code 0. The code-0 reply lets
 * judgeClearList decide whether to clear the list, then appends the parsed SelfDetailBean rows.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.DetailedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.SelfDetailBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionFragment extends BaseFragment {


    @BindView(R.id.lv_view)
    ListView lvView;

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private DetailedAdapter detailedAdapter;
    private List<SelfDetailBean> selfDetailBeen = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_detailed;
    }

    @Override
    protected void initData() {
        // Adapter built in mode "0".
        detailedAdapter = new DetailedAdapter(selfDetailBeen, getActivity(), "0");
        lvView.setAdapter(detailedAdapter);
    }

    @Override
    protected void initView() {
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    /**
     * Unlike the order fragments, member_id is sent even when App.UID is empty. Any action other
     * than "allData" builds the params but sends nothing.
     */
    private void initInternet(String linkstr) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("next", thisPage);
        params.put("state", "1");
        switch (linkstr) {
            case "allData":
                postResponse(Constantssss.MY_ACCOUNT_DETAIL, params, 0, false, true);
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        if (what == 0) {
            // Runs for every code-0 reply. A null data array leaves the list and the adapter
            // unchanged.
            judgeStopRefresh(thisPage);
            if (data != null) {
                judgeClearList(selfDetailBeen);
                selfDetailBeen.addAll(JSONArray.parseArray(data.toJSONString(), SelfDetailBean.class));
                detailedAdapter.notifyDataSetChanged();
            }
        }
    }
}

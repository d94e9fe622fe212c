/*
 * Shows a paged list of account detail records for the current member, requested with state "2"
 * and shown through a DetailedAdapter created with type "1". Pull-down refresh and load-more both
 * call initInternet, which posts the member id and current page with request code 0. The array
 * reply is parsed into SelfDetailBean items that fill the list the adapter reads, and the adapter
 * is then notified.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.util.Log;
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

public class IncomeFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private DetailedAdapter detailedAdapter;
    /**
     * Backing list handed to the adapter; it is filled in place so the adapter keeps reading the
     * same list.
     */
    List<SelfDetailBean> selfDetailBeen = new ArrayList<>();

    @Override
    protected void initData() {
        Log.v("this", "IncomeFragment");
        detailedAdapter = new DetailedAdapter(selfDetailBeen, mContext, "1");
        lvView.setAdapter(detailedAdapter);
    }

    @Override
    protected void initView() {
        // Set before the base initView runs, so the base already sees the refresh flag as on.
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

    private void initInternet(String action) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // The page sent is the base fragment's thisPage at the moment of the call.
        params.put("next", thisPage);
        params.put("state", "2");
        switch (action) {
            case "allData":
                postResponse(Constantssss.MY_ACCOUNT_DETAIL, params, 0, false, true);
                break;
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.income;
    }

    @Override
    protected void getSuccess(int what, JSONArray array) {
        super.getSuccess(what, array);
        if (what == 0) {
            // Refresh is stopped even when the array is null; in that case the list and adapter
            // stay as they were.
            judgeStopRefresh(thisPage);
            if (array != null) {
                judgeClearList(selfDetailBeen);
                selfDetailBeen.addAll(JSONArray.parseArray(array.toJSONString(), SelfDetailBean.class));
                detailedAdapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Lists houses for the current member that the server returns for state 1, with pull-to-refresh
 * only. downRefreshMore posts member_id, state and the page to HOUSE_MANAGE with tag 0. getSuccess
 * parses the returned array into HouseManagerWaitApprovalBean rows in the list shared with
 * ExamineAdapter.
 */
package com.fenrebex.citysharehouse.module.recruit.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ExamineAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.HouseManagerWaitApprovalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class ExamineFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    /**
     * Key and value for the state filter; OnlineFragment sends the same key with 2 to the same
     * endpoint.
     */
    private final String STATE_NAME = "state";
    private final int STATE_VALUE = 1;
    private ExamineAdapter examineAdapter;
    private List<HouseManagerWaitApprovalBean> houseManagerWaitApprovalBeanList = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_examine;
    }

    @Override
    protected void initData() {
        // Load-more is turned off, so only a pull-down triggers requestInternet.
        layoutRefreshLayout.setEnableLoadmore(false);
        examineAdapter = new ExamineAdapter(houseManagerWaitApprovalBeanList, getActivity());
        lvView.setAdapter(examineAdapter);
    }

    @Override
    protected void initView() {
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        requestInternet();
    }

    private void requestInternet() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        httpParams.put(STATE_NAME, STATE_VALUE);
        // The page goes out under "next", read from the inherited thisPage.
        httpParams.put("next", thisPage);
        postResponse(Constantssss.HOUSE_MANAGE, httpParams, 0, false);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        // The refresh stop is handled before the null check, so it runs even when no array
        // arrives.
        judgeStopRefresh(thisPage);
        // With a null array, the old rows and the adapter are left untouched.
        if (data != null) {
            judgeClearList(houseManagerWaitApprovalBeanList);
            houseManagerWaitApprovalBeanList.addAll(JSONObject.parseArray(data.toJSONString(), HouseManagerWaitApprovalBean.class));
            // The empty-state background is set when the list ends up with no rows after the add.
            if (houseManagerWaitApprovalBeanList.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            examineAdapter.notifyDataSetChanged();
        }


    }
}

/*
 * Lists houses for the current member that the server returns for state 2, using the same
 * endpoint, layout and flow as ExamineFragment. A pull-down posts member_id, state and the page to
 * HOUSE_MANAGE with tag 0. The returned array is parsed into HouseManagerAlreadyApprovalBean rows
 * in the list shared with OnlineAdapter.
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
import com.fenrebex.citysharehouse.adapter.OnlineAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.HouseManagerAlreadyApprovalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 已上线
 */
public class OnlineFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private final String STATE_NAME = "state";
    /**
     * The value 2 is what separates this list from ExamineFragment's state 1 on the same endpoint.
     */
    private final int STATE_VALUE = 2;
    private OnlineAdapter onlineAdapter;
    private List<HouseManagerAlreadyApprovalBean> houseManagerBeanList = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        // Reuses fragment_examine, so it needs the same lv_view and layout_refreshLayout ids that
        // OnlineFragment_ViewBinding looks up.
        return R.layout.fragment_examine;
    }

    @Override
    protected void initData() {
        // Load-more is disabled, so each load comes only from a pull-down.
        layoutRefreshLayout.setEnableLoadmore(false);

        onlineAdapter = new OnlineAdapter(houseManagerBeanList, getActivity());
        lvView.setAdapter(onlineAdapter);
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
        httpParams.put("next", thisPage);
        postResponse(Constantssss.HOUSE_MANAGE, httpParams, 0, false);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        judgeStopRefresh(thisPage);
        // With a null array, the list, the adapter and the background are left as they were.
        if (data!=null){
            judgeClearList(houseManagerBeanList);
            houseManagerBeanList.addAll(JSONObject.parseArray(data.toJSONString(), HouseManagerAlreadyApprovalBean.class));
            // The empty-state image is shown only when the list ends up with no rows.
            if (houseManagerBeanList.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            onlineAdapter.notifyDataSetChanged();
        }

    }
}

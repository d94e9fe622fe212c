/*
 * Shows a paged list of repair records, using the base class's pull-to-refresh support. initView
 * enables refresh before the base setup runs. Pull-down and pull-up both call
 * initInternet("allData"), which posts the base page counter thisPage as next. Tag-0 replies
 * arrive as a JSON array in getSuccess. That method ends the refresh, passes detailsBeen to
 * judgeClearList, appends the parsed DetailsBean items and redraws the list. Tapping any row opens
 * GuaranteeDetailsActivity.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.GuaranteeDetailedAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 保修明细
 */

public class GuaranteeDetailedActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private GuaranteeDetailedAdapter guaranteeDetailedAdapter;
    /**
     * Backing list for the adapter; reply items are appended here and the adapter is then
     * notified.
     */
    private List<GuaranteeListBean.DetailsBean> detailsBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee_detailed;
    }

    @Override
    protected void initData() {
        initToobar("保修明细");
        guaranteeDetailedAdapter = new GuaranteeDetailedAdapter(detailsBeen,mActivity);
        lvView.setAdapter(guaranteeDetailedAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the target class is passed; position and id are not used.
                jumpToActivity(GuaranteeDetailsActivity.class, false);
            }
        });
    }

    @Override
    protected void initView() {
        // Set ahead of super.initView() so the base setup reads it as true.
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
        // member_id is added only when App.UID is non-empty.
        if(!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (action) {
            case "getDetail":
                showLoadingDialog();
                postResponse(Constantssss.MY_ORDER_DETAIL,params,1,false);
                break;
            case "allData":
                // next carries thisPage, the page counter kept by the base class.
                params.put("next",thisPage);
                postResponse(Constantssss.CALL_REPAIR_DETAIL,params,0,false,true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
    }

    @Override
    protected void getSuccess(int what, JSONArray object) {
        super.getSuccess(what, object);
        switch (what) {
            case 0:
                // Refresh ends before the null check, so a null array still stops it but leaves
                // the list untouched.
                judgeStopRefresh(thisPage);
                if (object != null) {
                    judgeClearList(detailsBeen);
                    detailsBeen.addAll(JSONArray.parseArray(object.toJSONString(),GuaranteeListBean.DetailsBean.class));
                    guaranteeDetailedAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}

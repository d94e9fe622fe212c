/*
 * Shows the member's cleaning records in a paged ListView with pull to refresh. Setting haveRefrsh
 * before super.initView turns on the base class's refresh handling. Pulling down and loading more
 * both request "allData" with the base class's thisPage. The array reply (request 0) fills
 * myOrderBeen, the list the adapter displays. Base-class helpers driven by thisPage decide when
 * refreshing stops and whether the list is cleared first.
 */
package com.fenrebex.citysharehouse.module.cleaning;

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
import com.fenrebex.citysharehouse.adapter.CleaningDetailedAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class CleaningDetailedActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private  CleaningDetailedAdapter cleaningDetailedAdapter;
    /**
     * The adapter holds this same list object, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    List<MyOrderBean> myOrderBeen = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning_detailed;
    }

    @Override
    protected void initData() {
        initToobar("保洁明细");
        cleaningDetailedAdapter = new CleaningDetailedAdapter(myOrderBeen, mActivity);
        lvView.setAdapter(cleaningDetailedAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView so the base class sees it while it sets up the refresh layout.
        haveRefrsh = true;

        super.initView();
    }

    @Override
    protected void upLoadMore() {
        // Paging moves through the base class's thisPage; this callback only sends the request.
        super.upLoadMore();
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    @Override
    public void setListener() {
        super.setListener();
        // The item listener is empty, so tapping a row does nothing.
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    private void initInternet(String type) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (type) {
            case "getDetail":
                showLoadingDialog();
                postResponse(Constantssss.CLEANING_DETAIL, params, 1, true);
                break;
            case "allData":
                // thisPage comes from the base class; the same value later drives judgeStopRefresh
                // and judgeClearList.
                params.put("next", thisPage);
                postResponse(Constantssss.GET_CLEAN_DET, params, 0, false, true);
                break;
        }


    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
    }
    @Override
    protected void getSuccess(int what, JSONArray jsonArray) {
        super.getSuccess(what, jsonArray);
        if (what == 0) {
            // This runs before the null check, so the refresh indicator stops even when no array
            // came back.
            judgeStopRefresh(thisPage);
            if (jsonArray != null) {
                judgeClearList(myOrderBeen);
                // The array is turned back into JSON text and parsed into MyOrderBean objects,
                // with fields matched to JSON keys.
                myOrderBeen.addAll(JSONArray.parseArray(jsonArray.toJSONString(), MyOrderBean.class));
                cleaningDetailedAdapter.notifyDataSetChanged();
            }
        }

    }
}

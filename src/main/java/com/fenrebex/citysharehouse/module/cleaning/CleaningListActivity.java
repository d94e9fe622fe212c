/*
 * Lists the member's cleaning orders and opens the details of the one that is tapped. Refresh and
 * load-more both post the same "allData" request, and its array response replaces the whole list
 * shown through the adapter. A tap records the position and posts "getDetail" with that row's id.
 * The object response is then parsed and passed to CleaningDetailsActivity.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CleaningListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class CleaningListActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * This list is shared with the adapter. It is cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private List<GetLeanListBean> getLeanListBeen = new ArrayList<>();
    private CleaningListAdapter cleaningListAdapter;
    private GetLeanListBean.DetailsBean getLeanListBean = new GetLeanListBean.DetailsBean();
    /**
     * Holds the last tapped row until initInternet("getDetail") reads its id.
     */
    private int thisPosition = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning_list;
    }

    @Override
    protected void initData() {
        cleaningListAdapter = new CleaningListAdapter(getLeanListBeen, mActivity);
        lvView.setAdapter(cleaningListAdapter);
    }

    @Override
    protected void initView() {
        // haveRefrsh is set before super.initView(), so the base setup can see that this screen
        // uses the refresh layout.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Refresh and load-more both reload everything with the same request.
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode -1 (Activity.RESULT_OK) together with request code 101 starts a refresh.
        // Any other pair is ignored.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 101:
                        ptrLayout.startRefresh();
                        break;
                }
        }
    }

    @Override
    protected void initBase() {
        super.initBase();
        // This is set after super.initBase() has run, unlike the color in the details screen.
        isShowToolBar = false;
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position must be stored before the request, because initInternet reads it to
                // pick the row's id.
                thisPosition = position;
                initInternet("getDetail");
            }
        });
    }

    @OnClick({R.id.layout_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                this.finish();
                break;
            case R.id.tv_add:
                this.jumpToActivity(CleaningDetailedActivity.class,false);
                break;
        }
    }

    /**
     * Every request carries member_id. The what code, 0 for the list and 1 for the detail, tells
     * the matching getSuccess overload which response it has. An unknown tag posts nothing.
     */
    private void initInternet(String tag) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        switch (tag) {
            case "allData":
                postResponse(Constantssss.GET_CLEAN, httpParams, 0, false, true);
                break;
            case "getDetail":
                showLoadingDialog();
                // thisPosition comes from the tapped row, so it is a valid index into
                // getLeanListBeen as long as the list has not changed since the tap.
                httpParams.put("id", getLeanListBeen.get(thisPosition).getId());
                postResponse(Constantssss.CLEANING_DETAIL, httpParams, 1, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 1:
                if (jsonObject != null) {
                    getLeanListBean = JSONObject.parseObject(jsonObject.toJSONString(), GetLeanListBean.DetailsBean.class);
                    // "index" is "1" so the details screen keeps its status row.
                    startActivity(new Intent(mActivity, CleaningDetailsActivity.class).putExtra("getLeanListBean", getLeanListBean).putExtra("index","1"));
                }
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:
                // Refresh is stopped before the null check, so the spinner ends even when no array
                // comes back.
                judgeStopRefresh(thisPage);
                if (data != null) {
                    // The list is cleared before adding, because every load returns the full set.
                    // Appending would duplicate rows on each pull.
                    getLeanListBeen.clear();
                    getLeanListBeen.addAll(JSONArray.parseArray(data.toJSONString(), GetLeanListBean.class));
                    cleaningListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}

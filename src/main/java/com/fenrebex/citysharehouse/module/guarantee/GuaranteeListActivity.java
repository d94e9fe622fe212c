/*
 * Lists repair requests with paging and pull-to-refresh, using its own back and add controls in
 * place of the base toolbar. Pull-down and pull-up both post page thisPage to CALL_REPAIR, and
 * tag-0 replies refill guaranteeListBeen and redraw the list. Tapping a row stores its position
 * and posts that entry's id to CLEANING_DETAIL. A tag-1 reply is parsed into a
 * GetLeanListBean.DetailsBean and passed to CleaningDetailsActivity with index "0". A RESULT_OK
 * returning under request code 101 starts a refresh.
 */
package com.fenrebex.citysharehouse.module.guarantee;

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
import com.fenrebex.citysharehouse.adapter.GuaranteeListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;
import com.fenrebex.citysharehouse.module.cleaning.CleaningDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 保修列表
 */

public class GuaranteeListActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Rows shown by the adapter; thisPosition indexes into this list when a row's detail is
     * fetched.
     */
    private List<GuaranteeListBean> guaranteeListBeen = new ArrayList<>();
    private GuaranteeListAdapter guaranteeListAdapter;
    /**
     * Position of the last tapped row, read by initInternet("getDetail") to pick the id to send.
     */
    private int thisPosition = 0;
    /**
     * Replaced by the parsed tag-1 reply, then put into the intent as the getLeanListBean extra.
     */
    private GetLeanListBean.DetailsBean getLeanListBean = new GetLeanListBean.DetailsBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee_list;
    }

    @Override
    protected void initData() {
        guaranteeListAdapter = new GuaranteeListAdapter(guaranteeListBeen, mActivity);
        lvView.setAdapter(guaranteeListAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thisPosition = position;
                initInternet("getDetail");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns RESULT_OK under code 101 triggers startRefresh on the base class's
        // ptrLayout.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ptrLayout.startRefresh();
        }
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

    @Override
    protected void initBase() {
        super.initBase();
        // Cleared after super.initBase(), unlike haveRefrsh in initView, which is set before its
        // super call; layout_back finishes the screen instead of a toolbar.
        isShowToolBar = false;
    }

    @OnClick({R.id.layout_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_add:
                jumpToActivity(GuaranteeDetailedActivity.class,false);
                break;
        }
    }

    private void initInternet(String action) {
        HttpParams params = new HttpParams();
        // member_id is sent only when App.UID is non-empty.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (action) {
            case "allData":
                params.put("next", thisPage);
                postResponse(Constantssss.CALL_REPAIR,params,0,false);
                break;
            case "getDetail":
                showLoadingDialog();
                // Reads the entry at the row tapped just before, so guaranteeListBeen must still
                // hold that row.
                params.put("id",guaranteeListBeen.get(thisPosition).getId());
                postResponse(Constantssss.CLEANING_DETAIL,params,1,false);
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray object) {
        super.getSuccess(what, object);
        switch (what) {
            case 0:
                // Every tag-0 reply ends the refresh, but the list is cleared and refilled only
                // when the array is non-null.
                judgeStopRefresh(thisPage);
                if (object != null) {
                    judgeClearList(guaranteeListBeen);
                    guaranteeListBeen.addAll(JSONArray.parseArray(object.toJSONString(), GuaranteeListBean.class));
                    guaranteeListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        switch (what) {
            case 1:
                if(jsonObject != null) {
                    // The tag-1 reply is parsed into the detail bean and forwarded; a null reply
                    // opens no screen.
                    getLeanListBean = JSONObject.parseObject(jsonObject.toJSONString(),GetLeanListBean.DetailsBean.class);
                    startActivity(new Intent(mActivity, CleaningDetailsActivity.class).putExtra("getLeanListBean", getLeanListBean).putExtra("index", "0"));
                }
                break;
        }
    }
}

/*
 * Lists orders fetched from the estimate list endpoint with paging, and opens an order's details
 * when a row is tapped. Refresh and load-more post the current page with request code 0, and the
 * array reply fills the list shared with EvaluatedAdapter. A tap stores the row in thisPosition
 * and posts that order's id with request code 1. The object reply is parsed into a MyOrderBean
 * whose notmi value picks the detail activity to start.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.Intent;
import android.util.Log;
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
import com.fenrebex.citysharehouse.adapter.EvaluatedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.OrderBeans;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class EvaluatedFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private EvaluatedAdapter evaluatedAdapter;
    /**
     * Backing list held by the adapter; rows are added or cleared in place, so a tapped position
     * is also the index used for the detail lookup.
     */
    private List<OrderBeans.DataBean> myOrderBeen = new ArrayList<>();

    @Override
    protected void initData() {
        evaluatedAdapter = new EvaluatedAdapter(myOrderBeen, getActivity());
        lvView.setAdapter(evaluatedAdapter);
    }

    @Override
    protected void initView() {
        // Set before the base initView runs, so the base already sees the refresh flag as on.
        haveRefrsh=true;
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
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the request so initInternet can read the order at
                // that index.
                thisPosition = position;
                initInternet("getDetail");
            }
        });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }

    private void initInternet(String action) {
        HttpParams params = new HttpParams();
        // member_id is sent only when the user id is non-empty; otherwise the parameter is left
        // out.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (action) {
            case "getDetail":
                // The loading dialog is shown only for the detail request, not for list paging.
                showLoadingDialog();
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;
            case "allData":
                params.put("next", thisPage);
                postResponse(Constantssss.GET_ESTIMATE_LIST, params, 0, false, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // Only request code 1, the detail lookup, is acted on here.
        if (what == 1) {
            MyOrderBean myOrderBean = JSONObject.parseObject(jsonObject.toJSONString(), MyOrderBean.class);
            // A notmi value of "1" opens OrderDetailsActivity and any other value opens
            // HeOrderDetailsActivity; both receive the parsed bean and index "3".
            if (myOrderBean.getNotmi().equals("1")) {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "3"));
            } else {
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "3"));
            }
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray array) {
        super.getSuccess(what, array);
        switch (what) {
            case 0:
                // Refresh stops for the current page even when the array is null, leaving the list
                // unchanged.
                judgeStopRefresh(thisPage);
                if (array != null) {
                    judgeClearList(myOrderBeen);
                    Log.v("this", array.toJSONString());
                    myOrderBeen.addAll(JSONArray.parseArray(array.toJSONString(), OrderBeans.DataBean.class));
                    // The background is reset to white on every non-null reply and then replaced
                    // by the empty-state image when the list has no rows, e.g. an empty array with
                    // nothing kept from earlier pages.
                    lvView.setBackgroundResource(R.color.white);
                    if (myOrderBeen.isEmpty()) {
                        lvView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    evaluatedAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

}

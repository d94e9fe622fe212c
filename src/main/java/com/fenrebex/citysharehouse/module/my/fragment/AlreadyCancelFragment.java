/*
 * Shows a pull-to-refresh list of the member's orders fetched from Constantssss.TUIKUAN, and opens
 * a detail screen when a row is tapped. Refresh and load-more both call initInternet("allData").
 * Its reply (request code 0) lets judgeClearList decide whether to clear the list, then appends
 * the parsed MyOrderBean rows. A row tap stores its index in thisPosition and calls
 * initInternet("getDetail"); that reply (code 1) opens OrderDetailsActivity or
 * HeOrderDetailsActivity depending on its notmi field. myOrderBeen is shared with the
 * CompletedAdapter, so each change to it is followed by notifyDataSetChanged.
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
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CompletedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class AlreadyCancelFragment extends BaseFragment {


    @BindView(R.id.lv_view)
    ListView lvView;

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private CompletedAdapter completedAdapter;
    /**
     * Backing list handed to the adapter by reference; it is only changed in place, never
     * reassigned, so the adapter keeps seeing the same rows.
     */
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();
    /**
     * Index of the last tapped row, read when the detail request is built.
     */
    private int thisPosition = 0;

    @Override
    protected void initData() {
        Log.v("this", "AlreadyCancelFragment");
        // The adapter mode "3" is the same value later sent as "index" to both detail screens.
        completedAdapter = new CompletedAdapter(myOrderBeen, getActivity(), "3");
        lvView.setAdapter(completedAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base setup already sees the refresh flag.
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
    public void setListener() {
        super.setListener();
        completedAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {

            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thisPosition = position;
                initInternet("getDetail");

            }
        });

    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }


    /**
     * Builds the request for one action; any other action string builds params but sends nothing.
     * member_id is added only when App.UID is non-empty.
     */
    private void initInternet(String action) {

        HttpParams params = new HttpParams();
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (action) {
            case "getDetail":
                showLoadingDialog();
                // Requires thisPosition to index a row still present in myOrderBeen.
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;

            case "allData":
                params.put("next", thisPage);
                postResponse(Constantssss.TUIKUAN, params, 0, false, true);
                break;


        }

    }


    @Override
    protected void getSuccess(JSONObject json, int what) {
        super.getSuccess(json, what);
        if (what == 1) {
            MyOrderBean myOrderBean = JSONObject.parseObject(json.toJSONString(), MyOrderBean.class);
            // notmi "1" opens OrderDetailsActivity; any other value opens HeOrderDetailsActivity.
            // A null notmi throws on equals.
            if (myOrderBean.getNotmi().equals("1")) {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "3"));
            } else {
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "3"));
            }

        }
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:
                // Runs before the null check, so it is reached for every code-0 reply, even one
                // without data.
                judgeStopRefresh(thisPage);
                if (data != null) {

                    judgeClearList(myOrderBeen);
                    myOrderBeen.addAll(JSONArray.parseArray(data.toJSONString(), MyOrderBean.class));
                    // White by default; if the list is still empty after appending, for example
                    // when the first page returns [], the nullbeij placeholder image is shown
                    // instead.
                    lvView.setBackgroundResource(R.color.white);
                    if (myOrderBeen.isEmpty()) {
                        lvView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    completedAdapter.notifyDataSetChanged();
                }
                break;

        }
    }
}

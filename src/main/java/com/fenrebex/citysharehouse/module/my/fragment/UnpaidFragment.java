/*
 * Shows the member's unpaid orders in a pull-to-refresh list whose rows come from myOrderBeen, the
 * list the adapter is built on. Pull-down and load-more send the same MY_ORDER request with the
 * current page, and the array answer (what 0) is appended to that list. A row button either
 * confirms and posts CANCELLATION (what 5), reloading on code "1", or hands the order to
 * AppManager for payment. A row tap posts MY_ORDER_DETAIL (what 1) and opens one of two detail
 * screens. thisPosition carries the chosen row from each click to the later answer.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import com.fenrebex.citysharehouse.adapter.UnpaidAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists unpaid orders (server state "1") with cancel, pay and detail actions per row.
 */
public class UnpaidFragment extends BaseFragment {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private UnpaidAdapter unpaidAdapter;
    /**
     * The fragment keeps this one list object for its whole life. Rows are only appended here, and
     * the adapter is notified after each change.
     */
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();
    /**
     * Written on every row click or button press and read again when that row's request is built
     * and when its answer arrives. It therefore has to keep pointing at the same row in between.
     */
    private int thisPosition = 0;

    @Override
    protected void initView() {
        // The flag is set before super.initView() is called, so that call already sees it as true.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // super runs first, so any change it makes to thisPage is already in the request that
        // initInternet builds.
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        // The cancel answer also comes back through here, so a successful cancel reloads the list
        // the same way a pull-down does.
        initInternet("allData");
    }

    @Override
    protected void initData() {
        // setListener dereferences unpaidAdapter, so it depends on initData having run before it.
        unpaidAdapter = new UnpaidAdapter(myOrderBeen, getActivity());
        lvView.setAdapter(unpaidAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The adapter reports which button of which row was pressed. Any view id other than
        // R.id.quxai is treated as pay.
        unpaidAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                thisPosition = position;
                if (v.getId() == R.id.quxai) {
                    Dialog();
                } else {
                    // Payment is delegated with "1" and the row's own order bean; no request is
                    // sent from this fragment.
                    AppManager.getInstance().jumpPayActivity(mActivity, "1", myOrderBeen.get(position));
                }
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thisPosition = position;
                // The detail request reads thisPosition now, and getSuccess(JSONObject, int) reads
                // it again when the answer arrives.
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
        // When App.UID is empty, member_id is left out and only the action's own fields are sent.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (action) {
            case "getDetail":
                showLoadingDialog();
                // Only the detail request shows the loading dialog first; the list and cancel
                // requests post without it.
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;
            case "allData":
                params.put("state", "1");
                params.put("next", thisPage);
                // The answer is matched back by what 0 in getSuccess(int, JSONArray). This is the
                // only call here that passes the extra true argument.
                postResponse(Constantssss.MY_ORDER, params, 0, false, true);
                break;
            case "cancel":
                params.put("order_id", myOrderBeen.get(thisPosition).getId());
                // Cancel uses post rather than postResponse. Its answer is read as a raw string in
                // getSuccess(String, int) under what 5.
                post(Constantssss.CANCELLATION, params, 5, false);
                break;
        }
    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);
        if (what == 5) {
            JSONObject object = JSONObject.parseObject(json);
            // The server's info is shown whatever the code is. Only code "1" reloads the list, so
            // that the cancelled order drops out.
            ShowToast(object.getString("info"));
            if (object.getString("code").equals("1")) {
                downRefreshMore();
            }
        }
    }

    @Override
    protected void getSuccess(JSONObject json, int what) {
        super.getSuccess(json, what);
        if (what == 1) {
            // The detail JSON is parsed into a new bean, and not_member_id is copied over from the
            // list row. The row's notmi then picks the screen: "1" opens OrderDetailsActivity, and
            // any other value opens HeOrderDetailsActivity. Both get index "0".
            MyOrderBean myOrderBean = JSONObject.parseObject(json.toJSONString(), MyOrderBean.class);
            myOrderBean.setNot_member_id(myOrderBeen.get(thisPosition).getNot_member_id());
            if (myOrderBeen.get(thisPosition).getNotmi().equals("1")) {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "0"));
            } else {
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "0"));
            }
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:
                // judgeStopRefresh is called whether or not data is null. The list and background
                // change only when an array came back.
                judgeStopRefresh(thisPage);
                if (data != null) {
                    judgeClearList(myOrderBeen);
                    myOrderBeen.addAll(JSONArray.parseArray(data.toJSONString(), MyOrderBean.class));
                    // The background is white by default. When the list is still empty after the
                    // append, the nullbeij image replaces it.
                    lvView.setBackgroundResource(R.color.white);
                    if (myOrderBeen.isEmpty()) {
                        lvView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    unpaidAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Confirmation dialog; only the positive button sends the cancel request.
     */
    public void Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否取消该订单？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The cancel acts on thisPosition, the row whose button opened this dialog.
                initInternet("cancel");
            }
        });
        builder.create().show();
    }
}

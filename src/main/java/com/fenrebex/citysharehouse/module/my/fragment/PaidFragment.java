/*
 * Shows the member's orders in server state "2" as a paged, refreshable list and runs the actions
 * on each row. Refresh and load-more both request the list with the page in thisPage, and the
 * reply (what 0) is merged into myOrderBeen, which the adapter shows. Taps record the row in
 * thisPosition, which later replies read. A row tap fetches the detail (what 1), and the renewal
 * button fetches it too (what 2). The return button confirms through a dialog before a check-out
 * or cancel request (what 5), and the list reloads when that succeeds.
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
import com.fenrebex.citysharehouse.adapter.PaidAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists paid orders (server state "2") with check-out or cancel, renewal and detail actions per row.
 */
public class PaidFragment extends BaseFragment {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private PaidAdapter paidAdapter;
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();
    /**
     * Index into myOrderBeen of the last tapped row. Each detail, renewal and return reply reads
     * that row again, so it must still be the same row when the reply arrives.
     */
    private int thisPosition = 0;

    @Override
    protected void initView() {
        // Set before super.initView(), so the flag is already true while the base class sets
        // itself up.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Load-more and refresh send the same allData request; the page number comes from
        // thisPage.
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    @Override
    protected void initData() {
        // The adapter is built over myOrderBeen itself, so the list is changed in place and the
        // adapter notified.
        paidAdapter = new PaidAdapter(myOrderBeen, getActivity());
        lvView.setAdapter(paidAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        paidAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                thisPosition = position;
                // A tap on the return button always opens the confirmation. The other button
                // renews only when the row's notmi is "1".
                if (v.getId() == R.id.return_money) {
                    Dialog();
                } else if (myOrderBeen.get(position).getNotmi().equals("1")) {
                    // 续房; the share button of other rows is handled by the adapter itself.
                    initInternet("renew");
                }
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

    private void initInternet(String action) {
        HttpParams params = new HttpParams();
        // member_id is left out of the request when App.UID is empty.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (action) {
            case "getDetail":
                showLoadingDialog();
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;
            case "renew":
                // The renewal screen needs the full detail, so it opens from the what=2 reply.
                showLoadingDialog();
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 2, false);
                break;
            case "allData":
                params.put("state", "2");
                // next carries the page number. The list request is the only one here sent with
                // the five-argument postResponse.
                params.put("next", thisPage);
                postResponse(Constantssss.MY_ORDER, params, 0, false, true);
                break;
            case "return":
                // out_state "1" checks out of a stay; otherwise the booking is cancelled.
                if (myOrderBeen.get(thisPosition).getOut_state().equals("1")) {
                    params.put("id", myOrderBeen.get(thisPosition).getId());
                    // Both branches share what 5, so one reply handler covers check-out and
                    // cancel. The id goes under id for check-out and under order_id for cancel.
                    post(Constantssss.GERENTUIFANG, params, 5, false);
                } else {
                    params.put("order_id", myOrderBeen.get(thisPosition).getId());
                    post(Constantssss.CANCELLATION, params, 5, false);
                }
                break;
        }
    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);
        // The server's info is shown whatever the code, but only code "1" reloads the list.
        if (what == 5) {
            JSONObject object = JSONObject.parseObject(json);
            ShowToast(object.getString("info"));
            if (object.getString("code").equals("1")) {
                downRefreshMore();
            }
        }
    }

    @Override
    protected void getSuccess(JSONObject json, int what) {
        super.getSuccess(json, what);
        if (what == 1 || what == 2) {
            MyOrderBean myOrderBean = JSONObject.parseObject(json.toJSONString(), MyOrderBean.class);
            // The detail reply is given the tapped row's not_member_id before it is passed on.
            myOrderBean.setNot_member_id(myOrderBeen.get(thisPosition).getNot_member_id());
            // Renewal opens OrderDetailsActivity with index "4". A plain detail opens it with
            // index "1" for rows whose notmi is "1", and HeOrderDetailsActivity otherwise.
            if (what == 2) {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "4"));
            } else if (myOrderBeen.get(thisPosition).getNotmi().equals("1")) {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "1"));
            } else {
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "1"));
            }
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:
                // Runs for every list reply, including one without data.
                judgeStopRefresh(thisPage);
                if (data != null) {
                    judgeClearList(myOrderBeen);
                    myOrderBeen.addAll(JSONArray.parseArray(data.toJSONString(), MyOrderBean.class));
                    lvView.setBackgroundResource(R.color.white);
                    // The background switches to the empty-state image only when the merged list
                    // is empty; otherwise it is reset to white.
                    if (myOrderBeen.isEmpty()) {
                        lvView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    paidAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Confirmation dialog; only the positive button sends the check-out or cancel request.
     */
    public void Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title follows the same out_state test as the return request, so the question matches
        // the request that will be sent.
        builder.setTitle(myOrderBeen.get(thisPosition).getOut_state().equals("1") ? "是否退房？" : "是否退订该订单？");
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
                initInternet("return");
            }
        });
        builder.create().show();
    }
}

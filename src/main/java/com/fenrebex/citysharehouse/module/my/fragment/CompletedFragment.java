/*
 * Lists the member's orders from Constantssss.MY_ORDER filtered by state "3". A row tap opens that
 * order's details. The adapter's delete button deletes the row after a confirmation dialog, and
 * its other button opens EstimatedActivity. Refresh and load-more post the list request (code 0),
 * a row tap posts the detail request (code 1), and a confirmed delete posts to DELORDER (code 5).
 * A successful delete calls downRefreshMore so the list is fetched again. Every click stores its
 * row index in thisPosition before any request, because each request reads its row from
 * myOrderBeen by that index.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CompletedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.EstimatedActivity;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class CompletedFragment extends BaseFragment {


    @BindView(R.id.lv_view)
    ListView lvView;
    private CompletedAdapter completedAdapter;
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();
    /**
     * Written by both click listeners and read by the request builder and the detail handler.
     */
    private int thisPosition = 0;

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
    protected void initData() {
        // The adapter mode "2" is the same value later sent as "index" to both detail screens.
        completedAdapter = new CompletedAdapter(myOrderBeen, getActivity(), "2");
        lvView.setAdapter(completedAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        completedAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                // Stored first, because the delete request is built only after the user confirms
                // the dialog, and it reads thisPosition then.
                thisPosition=position;
                // The delete view asks for confirmation; any other view id reported by the adapter
                // opens EstimatedActivity with that row's bean.
                if (v.getId() == R.id.delete) {
                    Log.v("this", "删除");
                    Dialog();
                } else {
                    startActivity(new Intent(mContext, EstimatedActivity.class).putExtra("myOrderBean", myOrderBeen.get(position)));
                }
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thisPosition=position;
                initInternet("getDetail");

            }
        });

    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }


    /**
     * Dispatches on the action string; member_id is added only when App.UID is non-empty, and
     * unknown actions send nothing.
     */
    private void initInternet(String action) {

        HttpParams params = new HttpParams();
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (action) {
            case "getDetail":
                showLoadingDialog();
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;

            case "allData":
                params.put("state", "3");
                params.put("next", thisPage);
                postResponse(Constantssss.MY_ORDER, params, 0, false, true);
                break;
            case "delete":
                // The delete request identifies the order as order_id, taking the id of the row at
                // thisPosition.
                params.put("order_id", myOrderBeen.get(thisPosition).getId());
                // Sent with post, and its reply is handled below in getSuccess(String, int) under
                // code 5.
                post(Constantssss.DELORDER, params, 5, false, true);

                break;

        }

    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);
        // Code 5 is the delete reply. Its info text is always shown as a toast, and only a code of
        // "1" triggers a reload. A missing code throws on equals.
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
        if (what == 1) {
            MyOrderBean myOrderBean = JSONObject.parseObject(json.toJSONString(), MyOrderBean.class);

            // Copies not_member_id from the list row into the detail bean before the bean is
            // passed on.
            myOrderBean.setNot_member_id(myOrderBeen.get(thisPosition).getNot_member_id());
            // The screen is chosen from the list row's notmi, not the reply's: "1" opens
            // OrderDetailsActivity, anything else opens HeOrderDetailsActivity.
            if (!myOrderBeen.get(thisPosition).getNotmi().equals("1")) {
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "2"));
            } else {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "2"));
            }

        }

    }


    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:

                // Reached for every code-0 reply, even one with null data.
                judgeStopRefresh(thisPage);
                if (data != null) {

                    judgeClearList(myOrderBeen);
                    myOrderBeen.addAll(JSONArray.parseArray(data.toJSONString(), MyOrderBean.class));
                    lvView.setBackgroundResource(R.color.white);
                    // If the list is empty after appending, the nullbeij placeholder replaces the
                    // white background.
                    if (myOrderBeen.isEmpty()) {
                        lvView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    completedAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Builds and shows a two-button dialog. Only the positive button sends the delete; the
     * negative button just dismisses, so no request is sent.
     */
    public void Dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("是否删除该订单？");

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
                initInternet("delete");
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();

    }
}

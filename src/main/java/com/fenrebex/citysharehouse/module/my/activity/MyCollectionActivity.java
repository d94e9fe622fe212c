/*
 * Lists the member's saved listings in a RecyclerView that supports pull-to-refresh and load-more.
 * Both of these post the member id and the current page to the collection endpoint. A code 0 reply
 * clears or extends collectionBeen, and a code 1 reply removes the row whose delete button was
 * tapped. The adapter is told to redraw after each change. Tapping a row opens a hotel or
 * short-rent detail screen according to the row's type, passing a search bean preset to check in
 * today and leave tomorrow.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.Adapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyCollectionBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description:我的收藏
 */


public class MyCollectionActivity extends BaseToolbarActivity implements Adapter.IonSlidingViewClickListener {


    private String TodayCalendar, TommoCalendar;
    private Adapter adapter;
    private List<MyCollectionBean> collectionBeen = new ArrayList<>();
    /**
     * Holds the row whose delete request is pending. It is read again when the code 1 reply
     * arrives, so a second delete tap before then changes which row is removed.
     */
    private int thisPosition;
    /**
     * Filled once by getDate and passed to every detail screen opened from this list.
     */
    private SearchBean  searchBean = new SearchBean();
    private String year,month,day,day1;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initData() {
        initToobar("我的收藏");
        getDate();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(myRecyclerView.getContext()));
        myRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 10, R.color.background));
        // collectionBeen is passed to the adapter and is only ever changed in place here, never
        // reassigned.
        adapter = new Adapter(this, collectionBeen);
        myRecyclerView.setAdapter(adapter);

    }
    private void getDate() {
        //得到当前日期
        Calendar cal = Calendar.getInstance();
        year = String.valueOf(cal.get(Calendar.YEAR));
        month = String.valueOf((cal.get(Calendar.MONTH) + 1));
        day = String.valueOf(cal.get(Calendar.DATE));
        //明天，跨月跨年时由Calendar进位
        Calendar tomorrow = (Calendar) cal.clone();
        tomorrow.add(Calendar.DATE, 1);
        day1 = String.valueOf(tomorrow.get(Calendar.DATE));
        // Month and day are not zero-padded, so month 3 and day 7 produce "-3-7" in the string.
        TodayCalendar = year + "-" + month + "-" + day;
        // Year and month come from the clone, so on the last day of a month the end date becomes
        // the first day of the next month.
        TommoCalendar = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + day1;


        searchBean.setCheck_time(TodayCalendar);
        searchBean.setEnd_time(TommoCalendar);

    }

    @Override
    protected void initView() {
        // Set before super.initView runs, so the flag is already true during the base setup that
        // calls the refresh methods below.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Load-more and pull-to-refresh send the same request. Only thisPage, which is kept
        // outside this class, tells the pages apart.
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();

        initInternet("allData");
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        //地址类型type(1-宾馆，2-短租)
        if ("1".equals(collectionBeen.get(position).getType())) {
            bundle.putString("HOUSE_ID", collectionBeen.get(position).getHousing_id());
            bundle.putString("detail", "detail");
            App.OUTTYPE = "";
            bundle.putParcelable("searchBean",searchBean);
            jumpToActivity(HotelDetailsActivity.class, bundle, false);
        } else if ("2".equals(collectionBeen.get(position).getType())) {
            bundle.putString("detail", "detail");
            bundle.putParcelable("searchBean",searchBean);
            bundle.putString("HOUSE_ID", collectionBeen.get(position).getHousing_id());
            jumpToActivity(CheckDetailsActivity.class, bundle, false);
        }
    }

    /**
     * 删除
     *
     * @param view
     * @param position
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        thisPosition = position;

        initInternet("delete");

    }

    private void initInternet(String type) {

        HttpParams httpParams = new HttpParams();
        // member_id is left out of the request when App.UID is empty.
        if (!App.UID.isEmpty())
            httpParams.put("member_id", App.UID);

        switch (type) {
            case "allData":
                //下页
                httpParams.put("next", thisPage);
                // Paging requests show no loading dialog; only the delete request below shows one.
                post(Constantssss.MY_COLLECTION, httpParams, 0, false,true);
                break;
            case "delete":
                showLoadingDialog();
                // The delete request names the entry by the housing id of the tapped row, not by
                // its position.
                httpParams.put("id", collectionBeen.get(thisPosition).getHousing_id());
                post(Constantssss.MY_COLLECTION_DELETE, httpParams, 1,true);
                break;
        }

    }

    @Override
    protected void getSuccess(int what, JSONArray dataArr) {
        super.getSuccess(what, dataArr);
        Log.v("this","getSuccess");
        if (what == 0) {
            // This is called before the null check, so it also runs for an empty reply; in that
            // case the list itself is left unchanged.
            judgeStopRefresh(thisPage);
            if (dataArr != null) {
                //判断是否清空
                judgeClearList(collectionBeen);
                collectionBeen.addAll(JSON.parseArray(dataArr.toJSONString(), MyCollectionBean.class));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void getSuccess(JSONObject object, int what) {
        super.getSuccess(object, what);
        Log.v("this","getSuccess1");
        if (what == 1) {
            // Removes the row at the stored position, then redraws the whole list.
            collectionBeen.remove(thisPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);

        // The raw reply is parsed here and its data array read. For code 0, a missing array ends
        // the method before the list is touched.
        JSONObject jsonObject = JSONObject.parseObject(json);
        JSONArray dataArr = jsonObject.getJSONArray("data");

        if (what == 0) {

            judgeStopRefresh(thisPage);
            if (dataArr == null){

                return;
            }

            //判断是否清空
            judgeClearList(collectionBeen);
            collectionBeen.addAll(JSON.parseArray(dataArr.toJSONString(), MyCollectionBean.class));

            adapter.notifyDataSetChanged();
        }

        if (what == 1) {
            // Uses the same stored position as the JSONObject overload, so it depends on
            // thisPosition not having changed since the delete was sent.
            collectionBeen.remove(thisPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

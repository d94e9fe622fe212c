/*
 * Coupon management screen with pull-to-refresh. It sets the inherited haveRefrsh flag before the
 * base setup runs, and pulling in either direction re-posts the member id to the coupon endpoint.
 * Replies arrive either as a JSON array or as a raw string whose data field is an array. Both
 * paths stop the refresh indicator, refill the shared list and show an empty-state background when
 * no coupons come back.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CouponAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CouponBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理页面
 */

public class CouponActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * This list is shared with couponAdapter by reference, so it is only ever modified in place.
     */
    private List<CouponBean> couponBeen = new ArrayList<>();
    private CouponAdapter couponAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        Log.v("this","CouponActivity");
        initToobar("优惠券管理");
        couponAdapter = new CouponAdapter(couponBeen, mActivity);
        lvView.setAdapter(couponAdapter);
    }

    @Override
    protected void initView() {
        // The flag is set ahead of super.initView() so it is already true when the base setup
        // runs.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet();
    }

    private void initInternet() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // Request code 0 is the value both getSuccess overloads below check before handling the
        // reply.
        post(Constantssss.COUPON_MANAGE, params, 0, false, true);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        if (what == 0) {
            // The refresh indicator is stopped first, so it ends even when data is null and the
            // list is left untouched.
            judgeStopRefresh(thisPage);
            if (data != null) {
                // Unlike the string path below, which always clears, this path leaves the decision
                // to clear to judgeClearList.
                judgeClearList(couponBeen);
                couponBeen.addAll(JSON.parseArray(data.toJSONString(), CouponBean.class));
                if (couponBeen.isEmpty()) {
                    // With an empty result, the list view shows the empty-state image as its
                    // background.
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                }
                couponAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void getSuccess(String s, int num) {
        super.getSuccess(s, num);
        // The string is parsed as a JSON object with a data array before num is checked, so the
        // parse runs for every request code.
        JSONArray data = JSONObject.parseObject(s).getJSONArray("data");
        if (num == 0) {
            judgeStopRefresh(thisPage);
            couponBeen.clear();
            couponBeen.addAll(JSON.parseArray(data.toJSONString(), CouponBean.class));
            if (couponBeen.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            couponAdapter.notifyDataSetChanged();
        }
    }
}

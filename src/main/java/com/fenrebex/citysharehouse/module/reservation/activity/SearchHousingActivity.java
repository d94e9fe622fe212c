/*
 * Shows paged search results for one of two listing kinds, chosen by the SearchBean in the intent
 * bundle. Type 1 uses AvailabilityBean rows with HotelAdapter, and any other type uses
 * PinzhixiaoquBean rows with HouseAdapter. The search button, pull-to-refresh and load-more each
 * change the bean's content or page and then call internet, which builds and posts the request.
 * The base class delivers the response to getSuccess. The isrefresh string tells getSuccess
 * whether to replace the list or append to it, so it is set before each internet call.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelAdapter;
import com.fenrebex.citysharehouse.adapter.HouseAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */

public class SearchHousingActivity extends BaseToolbarActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ok)
    TextView tvOk;//搜索
    @BindView(R.id.lv_view)
    ListView lvView;//搜索结果
    private MBaseAdapter adapter;// 适配器
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private SearchBean searchBean;//搜索bean
    /**
     * Holds either "onRefresh" or "onLoadMore"; getSuccess clears both lists only when it is
     * "onRefresh".
     */
    public String isrefresh = "onRefresh";
    /**
     * Only one of the two lists is filled on a given screen, picked by the bean's type; the other
     * stays empty.
     */
    private List<AvailabilityBean> availabilityBeanList = new ArrayList<>();
    private List<PinzhixiaoquBean> pinzhixiaoquBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_search_housing;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("BUNDLE_SEARCH_BEAN");

        // The intent must carry the BUNDLE_SEARCH_BEAN bundle with a SEARCH_BEAN entry; if either
        // is missing, a null is dereferenced here or on the next line.
        searchBean = bundle.getParcelable("SEARCH_BEAN");
        if (searchBean.getType() == 1) {
            adapter = new HotelAdapter(availabilityBeanList, mActivity);
        } else {
            edtSearch.setHint("小区名,地址");

            adapter = new HouseAdapter(pinzhixiaoquBeanList, mActivity);
        }
        lvView.setAdapter(adapter);
        // The first page is requested as soon as the screen opens, before any user input.
        searchBean.setNext(1);
        internet();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isrefresh = "onRefresh";
                // The trimmed text replaces the bean's content and the page goes back to 1, so a
                // new search starts from the first page and replaces the list.
                searchBean.setContent(edtSearch.getText().toString().trim());
                searchBean.setNext(1);
                internet();
            }
        });
        //房源详情
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();

                // The type picks both the list the clicked row comes from and the details screen
                // to open; the bean itself is passed along under "searchBean".
                if (searchBean.getType() == 1) {
                    searchBean.setType(1);
                    // An exception inside this try only skips the extras after the call that
                    // failed; HOUSE_ID is read outside it.
                    try {
                        bundle.putString("detail", "detail");
                        bundle.putParcelable("searchBean", searchBean);
                        bundle.putString("flicker", availabilityBeanList.get(position).getFlicker());
                    } catch (Exception e) {
                    }
                    bundle.putString("HOUSE_ID", availabilityBeanList.get(position).getId());
                    startActivity(new Intent(SearchHousingActivity.this, HotelDetailsActivity.class).putExtras(bundle));

                } else {
                    try {
                        bundle.putString("detail", "detail");
                        bundle.putParcelable("searchBean", searchBean);
                        bundle.putString("flicker", pinzhixiaoquBeanList.get(position).getFlicker());
                    } catch (Exception e) {
                    }
                    bundle.putString("HOUSE_ID", pinzhixiaoquBeanList.get(position).getId());
                    startActivity(new Intent(SearchHousingActivity.this, CheckDetailsActivity.class).putExtras(bundle));

                }

            }
        });

        // 下拉刷新，上拉加载
        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);

        layoutRefreshLayout.setBottomView(loadingView);
        // Turning load-more on makes onLoadMore fire when the user pulls up at the bottom of the
        // list.
        layoutRefreshLayout.setEnableLoadmore(true);

        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isrefresh = "onRefresh";
                searchBean.setNext(1);
                internet();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: after the first page, next is 1. The pre-increment stores 2 in the bean
                // before internet reads it.
                int page = searchBean.getNext();
                isrefresh = "onLoadMore";
                searchBean.setNext(++page);
                upLoadMore();
                internet();

            }
        });

    }

    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar = false;
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }

    /**
     * Builds the request from searchBean: optional price bounds first, then the fields for its
     * type. It shows the loading dialog and posts to one of two endpoints with request code 0.
     */
    private void internet() {
        HttpParams params = new HttpParams();
        //价格区间
        try {
            if (!(searchBean.getMinPrice().equals("0") && searchBean.getMaxPrice().equals("0"))) {
                // Only a maximum set: min "0" and max "3" give max_price "300" and min_price "0".
                if (!searchBean.getMaxPrice().equals("0") && searchBean.getMinPrice().equals("0")) {
                    params.put("max_price", searchBean.getMaxPrice() + "00");
                    params.put("min_price", searchBean.getMinPrice());
                }

                if (!searchBean.getMinPrice().equals("0") && !searchBean.getMaxPrice().equals("0")) {
                    params.put("max_price", searchBean.getMaxPrice() + "00");
                    params.put("min_price", searchBean.getMinPrice() + "00");
                }

                // Runs after the two checks above. For example, min "2" with max "0" gives
                // max_price "0" and min_price "200"; a max of "6" is treated the same way and ends
                // with max_price "0".
                if (searchBean.getMaxPrice().equals("0") || searchBean.getMaxPrice().equals("6")) {
                    params.put("max_price", "0");
                    if (searchBean.getMinPrice().equals("0"))
                        params.put("min_price", searchBean.getMinPrice());
                    else params.put("min_price", searchBean.getMinPrice() + "00");
                }
            }
        } catch (Exception e) {
        }

        //房源类型热门城市
        if (searchBean.getType() == 1) {
            params.put("city", searchBean.getCity());
            params.put("type", searchBean.getType());
            params.put("community", searchBean.getCommunity());
            params.put("check_time", searchBean.getCheck_time());
            params.put("end_time", searchBean.getEnd_time());
            params.put("content", searchBean.getContent());
            params.put("next", searchBean.getNext());
            // Both branches send the app-wide App.LAT and App.LNG values alongside the bean's
            // fields.
            params.put("lat", App.LAT);
            params.put("lng", App.LNG);
            params.put("km", searchBean.getKm());
            params.put("house_type", searchBean.getHouseType());
            showLoadingDialog();
            postResponse(Constantssss.SEARCH_COUNTRY, params, 0, false);
        } else {
            if (searchBean.getHouseType() != 0)
                params.put("house_type", searchBean.getHouseType());
            params.put("check_time", searchBean.getCheck_time());
            params.put("end_time", searchBean.getEnd_time());
            params.put("content", searchBean.getContent());
            params.put("next", searchBean.getNext());
            params.put("lat", App.LAT);
            params.put("lng", App.LNG);
            showLoadingDialog();
            postResponse(Constantssss.SEARCH_XIAOU, params, 0, false);
        }

    }

    /**
     * Handles the response to internet. On a refresh it clears both lists. It then parses the JSON
     * array into the current type's row class, appends the rows and updates the adapter. Finally
     * it ends the refresh and load-more animations.
     */
    @Override
    protected void getSuccess(int what, JSONArray object) {
        super.getSuccess(what, object);
        if (isrefresh.equals("onRefresh")) {
            availabilityBeanList.clear();
            pinzhixiaoquBeanList.clear();
        }
        if (searchBean.getType() == 1) {
            availabilityBeanList.addAll(JSON.parseArray(object.toString(), AvailabilityBean.class));

            // If the list is still empty after appending, the list view shows the empty-result
            // background image.
            if (availabilityBeanList.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
        } else {
            judgeClearList(pinzhixiaoquBeanList);
            pinzhixiaoquBeanList.addAll(JSON.parseArray(object.toString(), PinzhixiaoquBean.class));
            if (pinzhixiaoquBeanList.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
        }
        adapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the request, so the header or footer
        // spinner stops either way.
        layoutRefreshLayout.finishRefreshing();
        layoutRefreshLayout.finishLoadmore();
    }

}

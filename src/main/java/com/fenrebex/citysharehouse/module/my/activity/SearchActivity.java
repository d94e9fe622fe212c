/*
 * Runs a housing search and shows the results in a pull-to-refresh list, where tapping a row opens
 * that listing's details. internet() builds the request from the typed query, or from the query in
 * the launching Intent when the box is blank, plus times and coordinates from that same Intent,
 * and posts it through the base activity. getSuccess swaps the list contents for the parsed
 * response and stops the refresh animation. The search runs when the screen opens, on each tap of
 * the ok button and on each pull-to-refresh. The adapter and the row click handler share
 * availabilityBeanList, so a row position is an index into it.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ok)
    TextView tvOk;
    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * Built over availabilityBeanList itself, so edits to that list reach the screen only after
     * notifyDataSetChanged.
     */
    private MBaseAdapter adapter;
    /**
     * Current results. Each successful response clears and refills it, and the row click handler
     * reads it by position.
     */
    private List<AvailabilityBean> availabilityBeanList = new ArrayList<>();
    private List<PinzhixiaoquBean> pinzhixiaoquBeanList = new ArrayList<>();
    /**
     * One instance reused for every row click; each click overwrites its times and type before it
     * is handed on as a Parcelable.
     */
    SearchBean searchBean = new SearchBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_search_housing;
    }

    @Override
    protected void initData() {
        // The adapter must exist before the first internet() call, because getSuccess calls
        // notifyDataSetChanged on it.
        adapter = new HotelAdapter(availabilityBeanList, mActivity);
        lvView.setAdapter(adapter);
        // Initial search on open; with the box still empty, this uses the content extra from the
        // Intent.
        internet();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                internet();
            }
        });
        // Header shown while pulling; 0xFF745D5C is an ARGB colour literal with full alpha.
        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xFF745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Results are never paged. Every request sends next=1, so load-more stays off and its
        // callback is left empty. A pull-to-refresh reruns the search.
        layoutRefreshLayout.setEnableLoadmore(false);
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                internet();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The times come from the launching Intent, the same values internet() sends, so
                // the details screen gets the dates these results were searched with.
                searchBean.setCheck_time(getIntent().getStringExtra("check_time"));
                searchBean.setEnd_time(getIntent().getStringExtra("end_time"));
                searchBean.setType(1);
                Bundle bundel = new Bundle();
                bundel.putString("detail", "detail");
                // Position maps straight to the list index because the adapter is backed by the
                // same list and this class adds no header rows.
                bundel.putString("HOUSE_ID", availabilityBeanList.get(position).getId());
                bundel.putParcelable("searchBean", searchBean);
                startActivity(new Intent(SearchActivity.this, HotelDetailsActivity.class).putExtras(bundel));
            }
        });

    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }

    /**
     * Posts the search with what = 0, and the response comes back through getSuccess. Example:
     * with an empty box and Intent content "x", content is "x"; typing "  y " sends "y". The page
     * parameter is sent as "1" on every call.
     */
    public void internet() {
        String content;
        // Trimming first makes a box of only spaces count as empty, so the Intent's query is used.
        if (edtSearch.getText().toString().trim().equals("")) {
            // Null when the Intent carries no content extra.
            content = getIntent().getStringExtra("content");
        } else {
            content = edtSearch.getText().toString().trim();
        }
        HttpParams params = new HttpParams();
        params.put("check_time", getIntent().getStringExtra("check_time"));
        params.put("end_time", getIntent().getStringExtra("end_time"));
        params.put("content", content);
        params.put("next", "1");
        params.put("lat", getIntent().getStringExtra("lat"));
        params.put("lng", getIntent().getStringExtra("lng"));

        showLoadingDialog();
        postResponse(Constantssss.SEARCH_COUNTRY, params, 0, false);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Set after super.initBase, so this screen runs without the shared toolbar; the layout's
        // own back view handles leaving.
        isShowToolBar = false;
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        // Clearing before adding makes each response replace the rows instead of appending, so a
        // refresh or a new query shows no earlier results.
        availabilityBeanList.clear();
        availabilityBeanList.addAll(JSON.parseArray(data.toString(), AvailabilityBean.class));
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation that onRefresh started.
        layoutRefreshLayout.finishRefreshing();
        layoutRefreshLayout.finishLoadmore();
    }
}

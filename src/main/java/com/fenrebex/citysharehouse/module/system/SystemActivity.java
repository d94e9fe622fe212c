/*
 * Shows the member's system messages in a pull-to-refresh list. Pulling down and loading more both
 * call initInternet, which posts the current page to the system-news endpoint under request code
 * 0. getSuccess then stops the refresh indicator, lets the base class decide whether to clear the
 * list, appends the parsed page and redraws. The adapter wraps this same systemBeen list object,
 * so changing the list and calling notifyDataSetChanged is all it takes to update the screen.
 */
package com.fenrebex.citysharehouse.module.system;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.SystemAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.SystemBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class SystemActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    /**
     * 系统消息数据集合
     */
    private List<SystemBean> systemBeen = new ArrayList<>();

    /**
     * 系统消息适配器
     */
    private SystemAdapter systemAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_system;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.system_news));

        systemAdapter = new SystemAdapter(systemBeen, mActivity);
        lvView.setAdapter(systemAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() runs so that the base setup already sees refresh turned on
        // for this screen.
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
        HttpParams httpParams = new HttpParams();
        // member_id is added only when a UID is present, so a request without a signed-in member
        // still goes out, just without that field.
        if (!App.UID.isEmpty()) {
            httpParams.put("member_id", App.UID);
        }
        // thisPage belongs to the base class; this method only reads it.
        httpParams.put("next", thisPage);
        postResponse(Constantssss.SYSTEM_NEWS, httpParams, 0, false);
    }

    @Override
    protected void getSuccess(int what, JSONArray jsonArray) {
        super.getSuccess(what, jsonArray);
        judgeStopRefresh(thisPage);
        if (jsonArray != null) {
            switch (what) {
                case 0:
                    // Runs before addAll so the base class can clear the list, making a page
                    // replace the old rows instead of adding to them.
                    judgeClearList(systemBeen);
                    systemBeen.addAll(JSON.parseArray(jsonArray.toString(), SystemBean.class));
                    // The list is only empty here if nothing was loaded at all, so the empty-state
                    // background appears; nothing in this class removes it once it is set.
                    if (systemBeen.isEmpty()) {
                        lvView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    systemAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }
}

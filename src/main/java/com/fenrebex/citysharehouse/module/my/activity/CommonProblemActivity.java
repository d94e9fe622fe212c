/*
 * Shows the list of common problems. Once the toolbar and adapter are set up, it posts the current
 * member id to the problem endpoint and fills the shared list from the JSON array reply. The
 * adapter wraps the same list object, so changing the list's contents in place and notifying the
 * adapter is what refreshes the screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CommonProblemAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.NormalProblemBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * This list is handed to the adapter by reference. It is cleared and refilled in place and
     * never reassigned, so the adapter keeps seeing the current items.
     */
    private List<NormalProblemBean> normalProblemBeen = new ArrayList<>();
    private CommonProblemAdapter commonProblemAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.normal_problem));
        commonProblemAdapter = new CommonProblemAdapter(normalProblemBeen, mActivity);
        lvView.setAdapter(commonProblemAdapter);
        // This runs after the adapter is created because the reply handler calls
        // notifyDataSetChanged on commonProblemAdapter, which must already exist.
        initInternet();
    }

    private void initInternet() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // Request code 0 is the value the switch in getSuccess(int, JSONArray) matches to parse
        // the reply.
        postResponse(Constantssss.NORMAL_PROBLEM, params, 0, false);
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:
                // The list is cleared before adding, so each reply replaces the old entries
                // instead of appending duplicates.
                normalProblemBeen.clear();
                normalProblemBeen.addAll(JSON.parseArray(data.toJSONString(), NormalProblemBean.class));
                commonProblemAdapter.notifyDataSetChanged();
                break;
        }
    }
}

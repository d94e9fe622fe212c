/*
 * Shows a two-column grid of videos for the current member. Pull-to-refresh, load-more and
 * returning to the screen (onRestart) all end in getData, which posts the member id and the base
 * class's current page number thisPage. The JSON reply arrives in getSuccess, is parsed into
 * VideoBean, and its items are appended to dataBeen, the list handed to the adapter in initData.
 * That adapter is then told to redraw.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.VideoAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.VideoBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class VidoActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.vodi_rec)
    RecyclerView recyclerView;
    VideoAdapter adapter;
    /**
     * Backing list for the adapter; it is only ever appended to, after judgeClearList, and never
     * replaced.
     */
    ArrayList<VideoBean.DataBean> dataBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_vido;
    }

    @Override
    protected void initData() {
        initToobar("奇趣视频");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new VideoAdapter(dataBeen, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        getData();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        getData();
    }

    @Override
    protected void initView() {
        // Set before super.initView(), so any base setup that reads this flag during initView
        // already sees refresh turned on.
        haveRefrsh = true;
        super.initView();
    }

    public void getData() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("next", thisPage);
        // Request code 1 identifies this call when its reply reaches getSuccess.
        post(Constantssss.GETVIDEO, params, 1, false);
    }


    @Override
    protected void getSuccess(String s, int whichPress) {
        super.getSuccess(s, whichPress);
        // Parse errors, or a reply whose data is missing so that addAll throws, are caught and
        // ignored, so no error is shown to the user.
        try {
            VideoBean bean = JSON.parseObject(s, VideoBean.class);
            // The base class decides here whether existing items are dropped before the new page
            // is added.
            judgeClearList(dataBeen);
            dataBeen.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the list through the same path as a pull-to-refresh.
        downRefreshMore();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}

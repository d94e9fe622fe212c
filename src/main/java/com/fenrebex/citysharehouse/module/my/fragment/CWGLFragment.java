/*
 * Pages through records from Constantssss.HOTELROOMINCOME for the hotel_home_id found in the host
 * activity's intent. Each record is shown in a RecyclerView, with the reply's total in texJg.
 * Refresh and load-more both call switchContent, which posts with request code 2. The String reply
 * is parsed into GLCW; judgeClearList decides whether to clear dataBeen, then the reply's list is
 * appended and its total written to the label.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.GlcwAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.GLCW;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class CWGLFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.gljg)
    TextView texJg;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    GlcwAdapter glcwAdapter;
    ArrayList<GLCW.DataBean.ListBean> dataBeen=new ArrayList<>();
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_cwglfragment;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        glcwAdapter=new GlcwAdapter(getActivity(),dataBeen);
        recyclerView.setAdapter(glcwAdapter);
    }

    @Override
    protected void initView() {
        haveRefrsh=true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        switchContent(0);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        switchContent(0);
    }

    /**
     * The type argument is not read; every call sends the same request with the current thisPage.
     */
    public  void switchContent(int type){
        HttpParams params=new HttpParams();
        params.put("next",thisPage);
        // getActivity() must be non-null here, so the fragment has to be attached when paging
        // starts. If the intent lacks the extra, the value sent is null.
        params.put("hotel_home_id",getActivity().getIntent().getStringExtra("hotel_home_id"));
        post(Constantssss.HOTELROOMINCOME,params,2,false);
    }

    @Override
    protected void getSuccess(String json, int what) {
        super.getSuccess(json, what);
       // Handles every String reply without checking what; code 2 is the only one posted from this
       // fragment.
       judgeClearList(dataBeen);
        GLCW gldd= JSON.parseObject(json,GLCW.class);
        dataBeen.addAll(gldd.getData().getList());
        texJg.setText(gldd.getData().getTotal());
        glcwAdapter.notifyDataSetChanged();

    }
}

/*
 * Lists the member's saved invoice entries, fetched from the server, and hands the tapped one back
 * to the caller. initData sets up a toolbar with an add button, requests the entries for App.UID
 * and binds faPiaoBeen to the adapter. post sends the request through OkGo, and getSuccess parses
 * the JSON with fastjson, refills that same list in place and notifies the adapter. A tapped row
 * sends back its type, title, phone and address with result code 1. The toolbar's left button
 * returns code 9 with no data.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.FaPiaoAdapater;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.FaPiaoBean;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FaPiaoManagerActivity extends BaseToolbarActivity {


    @BindView(R.id.fapiao_lv)
    ListView fapiaoLv;
    private MBaseAdapter adapter;
    /**
     * The adapter keeps this exact list instance, so getSuccess must clear and refill it rather
     * than assign a new list, or notifyDataSetChanged would show stale rows.
     */
    private List<FaPiaoBean.DataBean> faPiaoBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_fapiaomanager;
    }

    @Override
    protected void initData() {
        initToobar("发票管理", "添加发票", R.mipmap.youbiao);
        initInternet();
        adapter = new FaPiaoAdapater(faPiaoBeen, mActivity);
        fapiaoLv.setAdapter(adapter);
        fapiaoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v("this",position+"");
                Intent intent = new Intent();
                intent.putExtra("type",faPiaoBeen.get(position).getType());
                intent.putExtra("title",faPiaoBeen.get(position).getTitle());
                intent.putExtra("phone",faPiaoBeen.get(position).getPhone());
                intent.putExtra("address",faPiaoBeen.get(position).getAddress());

                // The chosen entry comes back with result code 1 rather than RESULT_OK, so callers
                // must test for 1.
                setResult(1,intent);
                finish();

            }
        });
    }

    @Override
    public void LeftOnClick() {
        super.LeftOnClick();
        // Code 9 with no intent separates leaving by the left button from a chosen entry (code 1).
        setResult(9);
        finish();
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // Opens the add-invoice screen; onRestart reloads the list when it closes.
        startActivity(new Intent(mActivity, InvoiceInformationActivity.class).putExtra("index", "0").putExtra("type", "1"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This repeats the request from initData each time the stopped activity comes back to the
        // front.
        initInternet();
    }
    private void initInternet() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        post(Constantssss.FAPIAOMANAGER, httpParams);
    }

    public void getSuccess(String result) {
        // The old entries are dropped first, so a reload replaces the list rather than appending
        // to it.
        faPiaoBeen.clear();
        FaPiaoBean dataBean = JSON.parseObject(result, FaPiaoBean.class);
        ArrayList<FaPiaoBean.DataBean> dataBeens = (ArrayList<FaPiaoBean.DataBean>) dataBean.getData();
        faPiaoBeen.addAll(dataBeens);
        // An empty response shows the same placeholder background the coupon screen uses.
        if (faPiaoBeen.isEmpty()) {
            fapiaoLv.setBackgroundResource(R.mipmap.nullbeij);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * okgo post 请求
     */
    public void post(String url, HttpParams httpParams) {
        Log.v("this", url + "?" + httpParams.toString());
        OkGo
                .<String>post(url)
                .tag(this)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.v("this", s);
                        getSuccess(s);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure faPiaoBeen and the adapter are not touched, so any earlier
                        // rows stay visible.
                        cancelLoadingDialog();
                        ShowToast(getString(R.string.get_failed_please_check));
                        L.e("BaseToolbarActivity==" + e.toString());
                        getFail();
                    }
                });
    }
}

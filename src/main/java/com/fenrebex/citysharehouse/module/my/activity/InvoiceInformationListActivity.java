/*
 * Lists the member's saved invoice headers and opens them for editing, or opens a blank form for
 * adding one. upLoadMore and downRefreshMore both post INVOICE_LIST with request code 0, and the
 * array reply replaces listBeen and refreshes the adapter. Tapping an item's button in the adapter
 * fetches that entry with INVOICE_GET (code 1). The object reply is parsed into an InvoiceListBean
 * and sent to InvoiceInformationActivity together with the tapped row's type. The add button opens
 * the same screen in add mode.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.InvoiceInformationListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.InvoiceListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class InvoiceInformationListActivity extends BaseToolbarActivity {


    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private ArrayList<InvoiceListBean> listBeen = new ArrayList<>();
    private InvoiceInformationListAdapter invoiceInformationListAdapter;
    private InvoiceListBean invoiceListBean = new InvoiceListBean();
    /**
     * Holds the type of the last tapped row until the INVOICE_GET reply arrives, then is passed on
     * as the type extra. It must be a numeric string, because the edit screen parses it.
     */
    private String type;

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_information_list;
    }

    @Override
    protected void initData() {
        invoiceInformationListAdapter = new InvoiceInformationListAdapter(listBeen, mActivity);
        lvView.setAdapter(invoiceInformationListAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() runs, so the flag is already true whenever that base method
        // reads it.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Both methods reload the whole list; position -1 is ignored for allData.
        initInternet("allData", -1);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData", -1);
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Assigned after super.initBase(), so this value overrides anything set there. The layout
        // has its own layout_back view, which finishes the activity.
        isShowToolBar = false;
    }

    @OnClick({R.id.layout_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_add:
                // Add mode, with index "0" and type "1", so the form opens on the company variant.
                startActivity(new Intent(mActivity, InvoiceInformationActivity.class).putExtra("index", "0").putExtra("type", "1"));
                break;
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        // The adapter reports the row position. The row's type is saved now because the reply
        // handler receives only the JSON.
        invoiceInformationListAdapter.cliBtn(new InvoiceInformationListAdapter.AdapterViewClick() {
            @Override
            public void clikButton(View v, int position) {
                type = listBeen.get(position).getType();
                initInternet("get", position);
            }
        });
    }

    /**
     * The parameter picks the request and shadows the field of the same name. position is used
     * only for get, where it indexes listBeen to find the id, and only get shows the loading
     * dialog.
     */
    private void initInternet(String type, int position) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (type) {
            case "allData":
                postResponse(Constantssss.INVOICE_LIST, params, 0,false,true);
                break;
            case "get":
                showLoadingDialog();
                params.put("id", listBeen.get(position).getId());
                getResponse(Constantssss.INVOICE_GET, params, 1,false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // Only request code 1 (INVOICE_GET) is handled here. The whole reply object becomes the
        // bean passed as the list extra, with index "1".
        if (jsonObject != null && what == 1) {
            invoiceListBean = JSON.parseObject(jsonObject.toJSONString(), InvoiceListBean.class);
            startActivity(new Intent(mActivity, InvoiceInformationActivity.class).putExtra("index", "1").putExtra("type", type).putExtra("list", invoiceListBean));
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray jsonArray) {
        super.getSuccess(what, jsonArray);
        if (what == 0) {
            // Runs for every code-0 array reply, before the null check, with the base class's
            // thisPage.
            judgeStopRefresh(thisPage);
            if (jsonArray != null) {
                // The list is cleared before refilling, so results are not appended twice.
                listBeen.clear();
                listBeen.addAll(JSON.parseArray(jsonArray.toJSONString(), InvoiceListBean.class));
                // An empty reply sets the R.mipmap.nullbeij background on the list view.
                if (listBeen.isEmpty()) {
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                }
                invoiceInformationListAdapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Pull-down and pull-up both run initInternet, which posts the member id and the base class's
 * thisPage to MY_BANK_CARD under tag 0. The array reply arrives in getSuccess(int, JSONArray), is
 * turned into MyBankCard objects and appended to myBankCards, the list the adapter was built on in
 * initData, so notifyDataSetChanged shows it.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.MyBankCardAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyBankCard;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡: paged list of the member's bank cards; the toolbar's right button adds a card.
 */
public class MyBankCardActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private MyBankCardAdapter adapter;
    private List<MyBankCard> myBankCards = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initView() {
        // The refresh flag is set before super.initView(), so it is already on during the base
        // set-up.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.my_bank_card), getString(R.string.add_bank_card), R.mipmap.youbiao);
        adapter = new MyBankCardAdapter(myBankCards, mActivity);
        lvView.setAdapter(adapter);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        jumpToActivity(AddCardActivity.class, false);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    private void initInternet() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("next", thisPage);
        // Tag 0 is the one getSuccess checks below.
        postResponse(Constantssss.MY_BANK_CARD, params, 0, false, true);
    }

    @Override
    protected void getSuccess(int what, JSONArray array) {
        super.getSuccess(what, array);
        if (what == 0) {
            judgeStopRefresh(thisPage);
            // A null array leaves the list and the adapter as they were.
            if (array != null) {
                judgeClearList(myBankCards);
                // The array is serialized and parsed again so that each element is bound to
                // MyBankCard.
                myBankCards.addAll(JSONArray.parseArray(array.toJSONString(), MyBankCard.class));
                // An empty list shows the nullbeij image as background; one or more cards show the
                // plain bg colour.
                lvView.setBackgroundResource(myBankCards.isEmpty() ? R.mipmap.nullbeij : R.color.bg);
                adapter.notifyDataSetChanged();
            }
        }
    }
}

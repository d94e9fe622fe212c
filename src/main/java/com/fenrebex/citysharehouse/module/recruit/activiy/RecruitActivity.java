/*
 * Lists the member's houses as plain text rows and hosts two tab fragments below them. initData
 * fetches MYHOUSELIST once (what 1). The answer refills two parallel lists: the beans in houses
 * and their labels in names, which the ArrayAdapter shows. A row tap hands that house's id and
 * name to TodayMingXiActivity. The tab row swaps the fragment in recruit_frame, and the hotel
 * button opens hotelLoginActivity.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyHouseBean;
import com.fenrebex.citysharehouse.module.my.activity.hotelLoginActivity;
import com.fenrebex.citysharehouse.module.recruit.fragment.ExamineFragment;
import com.fenrebex.citysharehouse.module.recruit.fragment.OnlineFragment;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作大营: the member's houses (each opens its 今日明细), the houses 审核中 and 已上线 in two tabs, and
 * 酒店管理 (the hotel's own log-in).
 */
public class RecruitActivity extends BaseToolbarActivity {
    /**
     * houses and names are kept index-aligned, so row n of the list is houses.get(n) when the
     * click handler looks it up.
     */
    private final List<MyHouseBean> houses = new ArrayList<>();
    /**
     * The ArrayAdapter displays this very list. It is therefore cleared and refilled in place and
     * never reassigned.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> houseAdapter;
    private LinearLayout tabs;

    @Override
    protected int getContentView() {
        return R.layout.activity_recruit;
    }

    @Override
    protected void initData() {
        initToobar("合作大营");
        houseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.recruit_houses)).setAdapter(houseAdapter);
        tabs = (LinearLayout) findViewById(R.id.recruit_tabs);
        // Tab 0 is shown before any listener is set, so the screen opens on ExamineFragment with
        // the first tab highlighted.
        showTab(0);
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        postResponse(Constantssss.MYHOUSELIST, params, 1, false, true);
    }

    @Override
    public void setListener() {
        ((ListView) findViewById(R.id.recruit_houses)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes houses directly, which relies on names having been filled in
                // the same order.
                bundle.putString("id", houses.get(position).getId());
                bundle.putString("title", houses.get(position).getHotel_home_name());
                jumpToActivity(TodayMingXiActivity.class, bundle, false);
            }
        });
        findViewById(R.id.recruit_hotel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(hotelLoginActivity.class, false);
            }
        });
        // Every child of recruit_tabs becomes a tab numbered by its child index. showTab casts
        // each child to TextView.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A final copy of i, so that each anonymous listener captures its own tab number.
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    /** Tab 0 审核中 (ExamineFragment), tab 1 已上线 (OnlineFragment). */
    private void showTab(int index) {
        // Only the selected child gets colorPrimary; all the others are reset to text_color.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.text_color));
        }
        // Each tap creates a new fragment that replaces whatever is in recruit_frame. Any index
        // other than 0 shows OnlineFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.recruit_frame, index == 0 ? new ExamineFragment() : new OnlineFragment()).commit();
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        // Both lists are emptied before the refill, so a repeated answer does not duplicate rows.
        houses.clear();
        names.clear();
        houses.addAll(data.toJavaList(MyHouseBean.class));
        for (MyHouseBean house : houses) {
            // For example, a house named A on floor 3 becomes the row "A  3层", with two spaces
            // before the floor.
            names.add(house.getHotel_home_name() + "  " + house.getFloor() + "层");
        }
        houseAdapter.notifyDataSetChanged();
    }
}

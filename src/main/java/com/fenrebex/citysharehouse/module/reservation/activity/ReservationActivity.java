/*
 * Hosts a bottom tab bar over a frame that shows one of two fragments, swapping them by hide and
 * show so each keeps its state. initData needs mainTable already bound: it gives each tab child a
 * listener carrying its index, creates both fragments and adds the first one. Tabs 0 and 1 switch
 * fragments through switchContent, and tab 2 opens NearByStayActivity instead.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.community.CommunityFragment;
import com.fenrebex.citysharehouse.module.hotel.fragment.HotelScreenFragment;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;

import java.util.ArrayList;

public class ReservationActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    /**
     * For tabs 0 and 1, the position in this list matches the tab index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    FragmentManager manager;
    HotelScreenFragment hotelScreenFragment;
    CommunityFragment communityFragment;
    /**
     * The fragment currently visible; switchContent compares against it and updates it.
     */
    Fragment fragmentShow = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_reservation;
    }

    @Override
    protected void initData() {
        initToobar("帮人订房");
        // Stores the same title string in the static App.OUTTYPE.
        App.OUTTYPE = "帮人订房";
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new ReservationActivity.TabHostClickListener(i));
        }
        hotelScreenFragment = new HotelScreenFragment();
        fragmentList.add(hotelScreenFragment);
        communityFragment=new CommunityFragment();
        fragmentList.add(communityFragment);
        //默认添加
        manager = getSupportFragmentManager();
        manager.beginTransaction().add(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
    }

    /**
     * Example: a first tap on tab 1 hides the hotel fragment and adds the community one. Tapping
     * tab 0 then hides community and shows hotel, which was added in initData, so neither fragment
     * is recreated. Tapping the tab already shown does nothing.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (fragmentShow != to) {
            // fragmentShow is updated before the commit, which runs asynchronously, so a fast
            // second tap already sees the new fragment as shown.
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) { // 判断该fragment是否已经被添加过
                transaction.hide(from).add(R.id.layout_content_aframe, to)
                        .commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * 底部标签点击事件
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Tab 2 has no fragment and leaves the tab selection unchanged; the new screen gets
            // App.TYPE under the key TYPE.
            if (index == 2) {
                startActivity(new Intent(ReservationActivity.this, NearByStayActivity.class).putExtra("TYPE", App.TYPE));
            } else {
                // Only tabs 0 and 1 are toggled, so exactly one of them shows as selected.
                mainTable.getChildAt(0).setSelected(index == 0);
                mainTable.getChildAt(1).setSelected(index == 1);
                switchContent(fragmentShow, fragmentList.get(index));
            }
        }
    }
}

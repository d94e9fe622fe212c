/*
 * Hosts a two-tab screen where the tab strip (mainTable) swaps a house list and a map inside
 * layout_content_aframe. initData gives each tab child its own TabHostClickListener, adds the
 * first fragment and marks tab 0 as selected. Each later click goes through switchContent, which
 * hides the visible fragment and then adds or shows the chosen one. Because fragments are hidden
 * rather than replaced, both keep their state once created. fragmentShow records which fragment is
 * visible and is set in initData before any click can arrive.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.MapFragment;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.reservation.fragment.HouseListFragment;

import java.util.ArrayList;

public class ReservationHomeActivity extends BaseToolbarActivity {
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    /**
     * A fragment's index in this list matches the child index of its tab view, so the order of the
     * add calls in initData decides which tab opens which fragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    FragmentManager manager;
    Fragment fragmentShow = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_reservation_home;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        fragmentList.add(new HouseListFragment());
        fragmentList.add(new MapFragment());
        manager = getSupportFragmentManager();
        // Only the first fragment is added here; the map fragment is added on its first tab click,
        // in switchContent's not-yet-added branch.
        manager.beginTransaction().add(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
    }

    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar = false;
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }

    public void switchContent(Fragment from, Fragment to) {
        // Clicking the tab that is already visible does nothing, so no empty transaction is
        // committed.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index = 0;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Only children 0 and 1 are toggled and fragmentList holds two entries, so the tab
            // strip is expected to hold exactly two tab views.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }
}

/*
 * Shows hotel search results in a frame below a tab bar, with a back button that finishes the
 * screen. initData reads the search bundle from the intent and gives it to a HotelListFragment. It
 * builds a MapFragment from the same search bean, then adds the list fragment as the first visible
 * content. Tab clicks go through TabHostClickListener, which either switches fragments with
 * switchContent or starts another screen. fragmentShow records which fragment is visible and must
 * match what the fragment manager shows.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.MapFragment;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.fragment.HotelListFragment;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;

import java.util.ArrayList;

public class HotelActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    @BindView(R.id.ho_tit)
    TextView hoTit;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    Fragment fragmentShow=null;
    HotelListFragment hotelListFragment;
    MapFragment mapFragment ;
    FragmentManager manager;
    SearchBean search_bean =new SearchBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_hotel;
    }
    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar=false;
            }
    @Override
    protected void initData() {
        // Each child of the tab bar gets a listener that holds its position, so the child order in
        // the layout fixes the meaning: 0 shows the hotel list and 1 opens the nearby-stay screen.
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        hotelListFragment=new HotelListFragment();
        hotelListFragment.setArguments(getIntent().getBundleExtra("BUNDLE_SEARCH_BEAN"));
        fragmentList.add(hotelListFragment);
        // The intent must carry BUNDLE_SEARCH_BEAN holding a SEARCH_BEAN with a non-null br, or
        // these lines throw NullPointerException.
        search_bean = getIntent().getBundleExtra("BUNDLE_SEARCH_BEAN").getParcelable("SEARCH_BEAN");
        // When br is "1", the tab bar is hidden and the title view is shown in its place.
        if(search_bean.getBr().equals("1")){
            mainTable.setVisibility(View.GONE);
            hoTit.setVisibility(View.VISIBLE);
        }
        mapFragment = new MapFragment();
        Bundle bundle = new Bundle();
        // Any App.TYPE other than "1" or "2" leaves fragment_map_type out of the bundle.
        if("2".equals(App.TYPE)){
            bundle.putInt("fragment_map_type", 2);
        }else if("1".equals(App.TYPE)){
            bundle.putInt("fragment_map_type", 1);
        }
        bundle.putParcelable("SEARCH_BEAN", search_bean);
        mapFragment.setArguments(bundle);
        fragmentList.add(mapFragment);

        manager = getSupportFragmentManager();
        // Only the list fragment is added now; any other fragment is added the first time it is
        // switched to.
        manager.beginTransaction().add(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
    }
    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }

    /**
     * Does nothing when to is already shown. Otherwise it hides from, then adds to on its first
     * use or shows it on later uses, so a fragment keeps its state across switches. fragmentShow
     * is updated before the commit so the next call compares against the new fragment.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (fragmentShow!= to) {
            fragmentShow= to;
            FragmentTransaction transaction = manager.beginTransaction();

            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(final int index) {
            this.index = index;
        }

        @Override
        public void onClick(final View v) {
            // Tab 1 starts NearByStayActivity with App.TYPE as TYPE and leaves the tab selection
            // and the shown fragment unchanged.
            if(index==1){
                HotelActivity.this
                        .startActivity(new Intent(HotelActivity.this, NearByStayActivity.class)
                                .putExtra("TYPE", App.TYPE));
            }else {
                mainTable.getChildAt(0).setSelected(index == 0);
                mainTable.getChildAt(1).setSelected(index == 1);
                switchContent(fragmentShow, fragmentList.get(index));
            }

        }
    }
}

/*
 * Shows a HotelScreenFragment inside the R.id.content frame under a toolbar titled "精品酒店", and
 * stores the same string in App.OUTTYPE for code elsewhere to read.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.hotel.fragment.HotelScreenFragment;

public class HotelScreenActivity extends BaseToolbarActivity {

    private FragmentManager manager;
    private HotelScreenFragment fragment;
    @BindView(R.id.content)
    protected FrameLayout layout;

    @Override
    protected int getContentView() {
        return R.layout.activity_check;
    }

    @Override
    protected void initData() {
        initToobar("精品酒店");
        App.OUTTYPE="精品酒店";
        //获取布局参数对象
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        //更改相应参数
        params.topMargin = 15;
        // The cast above needs the content frame's parent in activity_check to be a LinearLayout,
        // or it throws ClassCastException; setting the params again makes the 15-pixel top margin
        // take effect.
        layout.setLayoutParams(params);
        fragment = new HotelScreenFragment();
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment already sits in the content frame, and commit only
        // schedules the change rather than running it at once.
        transaction.replace(R.id.content, fragment);
        transaction.commit();

    }

    @Override
    protected void initBase() {
        // Set before calling super.initBase so the base class already sees that the toolbar should
        // be shown.
        isShowToolBar=true;
        super.initBase();
    }
}

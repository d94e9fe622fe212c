/*
 * Shows a toolbar screen titled for apartment and homestay listings and fills its content frame
 * with a CommunityFragment, which holds the whole search form. The base activity inflates the
 * layout from getContentView, initBase turns the toolbar on, and initData then sets the title, a
 * global type label and the frame margin before adding the fragment.
 */
package com.fenrebex.citysharehouse.module.community;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class CommunityActivity extends BaseToolbarActivity {
    @BindView(R.id.content)
    protected FrameLayout layout;
    private CommunityFragment fragment;
    private FragmentManager manager;
    @Override
    protected int getContentView() {
        return R.layout.activity_check;
    }

    @Override
    protected void initBase() {
        // The flag is set before delegating to the base setup.
        isShowToolBar = true;
        super.initBase();
    }

    @Override
    protected void initData() {
        initToobar("公寓民宿");
        // App.OUTTYPE is a global static, so this value stays in effect for any screen that reads
        // it after this one opens.
        App.OUTTYPE = "品质小区";
        // The cast assumes the content frame's parent is a LinearLayout; any other parent would
        // throw ClassCastException here.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Layout margins are in pixels, so this gap is 15 px whatever the screen density.
        param.topMargin = 15;
        layout.setLayoutParams(param);
        fragment = new CommunityFragment();
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace rather than add, so re-running initData never stacks two fragments in the frame.
        transaction.replace(R.id.content, fragment);
        transaction.commit();

    }
}

/*
 * Shows the about-us layout; initData only sets the toolbar title, so the screen's content comes
 * entirely from the layout.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * About: the app's name and what it offers.
 */
public class AboutUsActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.about_us));
    }
}

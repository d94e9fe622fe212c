/*
 * Screen with no toolbar whose content is a MapFragment. The fragment is created in initData with
 * the argument fragment_map_type set to 0 and placed into the R.id.content container.
 */
package com.fenrebex.citysharehouse.module.check;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenrebex.citysharehouse.MapFragment;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class CheckActivity extends BaseToolbarActivity {

    FragmentManager manager;

    @Override
    protected int getContentView() {
        return R.layout.activity_check;
    }

    @Override
    protected void initBase() {
        // Assigned before super.initBase() runs, so the flag is already false inside the base
        // method.
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    protected void initData() {
        MapFragment fragment = new MapFragment();
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_map_type", 0);
        fragment.setArguments(bundle);
        // replace, not add, so any fragment already in R.id.content is removed first.
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }
}

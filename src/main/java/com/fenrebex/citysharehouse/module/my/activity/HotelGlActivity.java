/*
 * Shows a two-tab screen that swaps a DDGLFragment and a CWGLFragment inside one frame. initData
 * builds both fragments and adds only the first one to the frame. It also gives each child of
 * mainTable a click listener that carries its position. A click marks the matching tab as selected
 * and passes fragmentShow and the chosen fragment to switchContent. fragmentShow is the shared
 * record of which fragment is visible.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.my.fragment.CWGLFragment;
import com.fenrebex.citysharehouse.module.my.fragment.DDGLFragment;

import java.util.ArrayList;

public class HotelGlActivity extends BaseToolbarActivity {


    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;
    /**
     * Positions match the child indexes of mainTable, so tab 0 maps to ddglFragment and tab 1 maps
     * to cwglFragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    FragmentManager manager;
    DDGLFragment ddglFragment;
    CWGLFragment cwglFragment;
    Fragment fragmentShow = null;

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_gl;
    }

    @Override
    protected void initData() {
        initToobar("酒店管理");
        ddglFragment = new DDGLFragment();
        fragmentList.add(ddglFragment);
        cwglFragment = new CWGLFragment();
        fragmentList.add(cwglFragment);
        manager = getSupportFragmentManager();
        manager.beginTransaction().add(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        mainTable.getChildAt(0).setSelected(true);
    }

    /**
     * Fragments are hidden rather than removed, so each one keeps its state, and passing the
     * visible fragment does nothing. For example, the first tap on tab 1 hides ddglFragment and
     * adds cwglFragment; a later tap on tab 0 hides cwglFragment and shows ddglFragment.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Only the first two children are toggled, which matches the two fragments in
            // fragmentList.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }
}

/*
 * Shows one of three fragments in a shared frame, picked by tapping a child of the tab row
 * mainTable. initData adds the first fragment and marks tab 0 as selected. Each tab listener then
 * marks its own tab and calls switchContent, which hides the fragment held in fragmentShow and
 * shows the chosen one, adding it first if needed. fragmentShow is the state shared between these
 * steps and tracks which fragment is visible.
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
import com.fenrebex.citysharehouse.module.my.fragment.ConsumptionFragment;
import com.fenrebex.citysharehouse.module.my.fragment.DepositFragment;
import com.fenrebex.citysharehouse.module.my.fragment.IncomeFragment;

import java.util.ArrayList;

/**
 * 收支明细
 *
 */
public class DetailedActivity extends BaseToolbarActivity {


    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;

    /**
     * The list index equals the tab index: 0 is ConsumptionFragment, 1 is IncomeFragment and 2 is
     * DepositFragment. TabHostClickListener looks fragments up by that index.
     */
    private ArrayList<Fragment> fragmentList =new ArrayList<Fragment>();
    FragmentManager manager;
    /**
     * Holds the fragment now visible, and stays null until initData sets it. switchContent uses it
     * both to ignore a tap on the current tab and as the fragment to hide.
     */
    Fragment fragmentShow=null;


    @Override
    protected int getContentView() {
        return R.layout.activity_detailed;
    }

    @Override
    protected void initData() {
        initToobar("明细");


        // Listener i goes on child i, so the order of tabs in the layout must match the order of
        // fragmentList.
        int count = mainTable.getChildCount();
        for (int i = 0; i < count; i++) {
            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        fragmentList.add(new ConsumptionFragment());
        fragmentList.add(new IncomeFragment());
        fragmentList.add(new DepositFragment());
        manager=getSupportFragmentManager();
        // Only the first fragment is added here; switchContent adds each of the others when it is
        // first selected.
        manager.beginTransaction().add(R.id.layout_content_aframe,fragmentList.get(0)).commit();
        fragmentShow=fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
    }





    /**
     * Hides instead of replacing, so a fragment that has been added once keeps its view and state
     * while hidden. Example: tab 2 then tab 0 adds DepositFragment and hides ConsumptionFragment,
     * then hides DepositFragment and shows ConsumptionFragment again.
     */
    public void switchContent(Fragment from, Fragment to) {
        if(fragmentShow !=to)
        {
            // Set before the commit, so a quick second tap already treats the new fragment as
            // current.
            fragmentShow =to;//显示正在显示的Fragment 每次显示后都重新赋值
            FragmentTransaction transaction = manager.beginTransaction();
            // 先判断是否被add过
            if (!to.isAdded()) {
                // 隐藏当前的fragment，add下一个到Activity中
                transaction.hide(from).add(R.id.layout_content_aframe,
                        to).commit();
            } else {
                // 隐藏当前的fragment，显示下一个
                transaction.hide(from).show(to).commit();
            }
        }
    }




    /**
     * 底部Tab点击事件
     */
    class TabHostClickListener implements View.OnClickListener {

        /**
         * Position of this tab in mainTable and of its fragment in fragmentList.
         */
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Exactly one of the first three children ends up selected, one for each fragment.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            mainTable.getChildAt(2).setSelected(index == 2);


            // Passing fragmentShow as from means the fragment actually visible is the one that
            // gets hidden.
            switchContent(fragmentShow,fragmentList.get(index));
        }
    }
}

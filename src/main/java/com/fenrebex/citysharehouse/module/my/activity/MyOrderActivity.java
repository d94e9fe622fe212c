/*
 * Shows five order tabs inside a fragment. At start the first tab's fragment is added to the
 * content frame. Each tab click marks its tab as selected and swaps the visible fragment. A
 * fragment is added on its first visit and is only hidden and shown after that, while fragmentShow
 * tracks which one is on screen. The order of fragmentList must match the order of mainTable's
 * children, because a child's index picks the fragment.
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
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.module.my.fragment.AlreadyCancelFragment;
import com.fenrebex.citysharehouse.module.my.fragment.CompletedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.EvaluatedFragment;
import com.fenrebex.citysharehouse.module.my.fragment.PaidFragment;
import com.fenrebex.citysharehouse.module.my.fragment.UnpaidFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseFragment{

    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.layout_content_aframe)
    FrameLayout layoutContentAframe;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    FragmentManager manager;
    Fragment fragmentShow = null;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        // The listener's index is the child's position, so mainTable needs five children, in the
        // same order as the fragments added below.
        for (int i = 0 ; i <mainTable.getChildCount();i++){

            mainTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        fragmentList.add(new PaidFragment());
        fragmentList.add(new UnpaidFragment());
        fragmentList.add(new CompletedFragment());
        fragmentList.add(new EvaluatedFragment());
        fragmentList.add(new AlreadyCancelFragment());


        // The host activity's fragment manager is used, and switchContent reuses this same
        // instance for every later transaction.
        manager = getActivity().getSupportFragmentManager();
        manager.beginTransaction().add(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        mainTable.getChildAt(0).setSelected(true);
    }


    public void switchContent(Fragment from, Fragment to) {

        // Tapping the tab that is already visible does nothing.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();

            // A fragment is added only on its first visit and is shown again on later visits.
            // Because fragments are hidden rather than replaced, earlier ones keep their state.
            if (!to.isAdded()) {
                // 判断该Fragment是否已经被添加过 如果没有被添加 则添加
                // 隐藏当前Fragment
                transaction.hide(from).add(R.id.layout_content_aframe, to).commit(); // 添加

            } else {
                // 隐藏当前Fragment
                transaction.hide(from).show(to).commit();
            }
        }
    }

    class TabHostClickListener implements View.OnClickListener {

        int index;
        TabHostClickListener(int index){
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Exactly one of the first five tabs ends up selected, so this requires mainTable to
            // have at least five children.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            mainTable.getChildAt(2).setSelected(index == 2);
            mainTable.getChildAt(3).setSelected(index == 3);
            mainTable.getChildAt(4).setSelected(index == 4);
            //决定fragment之间的切换
            switchContent(fragmentShow,fragmentList.get(index));
        }

    }

}

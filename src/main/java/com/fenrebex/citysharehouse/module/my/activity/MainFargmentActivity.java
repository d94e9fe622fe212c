package com.fenrebex.citysharehouse.module.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.module.my.fragment.HomeFragment;
import com.fenrebex.citysharehouse.module.my.fragment.MyManage;
import com.fenrebex.citysharehouse.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a tab bar (main_re) over a content frame (main_frame); a tab shows its fragment.
 */
public class MainFargmentActivity extends AppCompatActivity {

    LinearLayout mainTable;
    FrameLayout layoutContentAframe;
    private final List<Fragment> fragments = new ArrayList<>();
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are made anew below, so none is restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main_fargment);
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        addTab(getString(R.string.home_tab), new HomeFragment());
        addTab(getString(R.string.order_tab), new MyOrderActivity());
        addTab(getString(R.string.my_tab), new MyManage());
        showTab(0);
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    private void addTab(String title, Fragment fragment) {
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(index);
            }
        });
        mainTable.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public void showTab(int index) {
        if (index == current) return;
        // Tabs are added once and then hidden or shown: the orders tab puts its own tabs' fragments
        // into this activity's manager, and they keep their views across switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments.get(current));
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.main_frame, fragment);
        transaction.commit();
        current = index;
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            ((TextView) mainTable.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.tab_normal));
        }
    }
}

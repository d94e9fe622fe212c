/*
 * Shows the screen that ends a phone-number change: the layout from getContentView, a toolbar
 * titled with the change_phone_num string set up in initData, and a confirm button whose click
 * closes the activity.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class FinishChangePhoneNumActivity extends BaseToolbarActivity {


    @BindView(R.id.alarm)
    TextView alarm;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected int getContentView() {
        return R.layout.activity_finish_change_phone;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.change_phone_num));
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        finish();
    }

}

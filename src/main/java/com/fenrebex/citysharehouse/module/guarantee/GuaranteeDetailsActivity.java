/*
 * Static detail screen that inflates activity_guarantee_details, shows a titled toolbar with its
 * own back icon, and applies lv_color to the toolbar and to stateColor, which is assigned before
 * super.initBase() runs.
 */
package com.fenrebex.citysharehouse.module.guarantee;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 保修详情
 */

public class GuaranteeDetailsActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee_details;
    }

    @Override
    protected void initData() {
        initToobar("详情",R.mipmap.youbiaobai);
        setToolbarColor(R.color.lv_color);
    }

    @Override
    protected void initBase() {
        stateColor = R.color.lv_color;
        super.initBase();
    }
}

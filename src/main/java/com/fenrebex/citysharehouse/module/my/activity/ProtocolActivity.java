/*
 * Shows a fixed layout under a titled toolbar, with no loading or input.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * The user agreement, opened from registration.
 */
public class ProtocolActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData() {
        // The title is a literal string, not a string resource.
        initToobar("用户协议");
    }
}

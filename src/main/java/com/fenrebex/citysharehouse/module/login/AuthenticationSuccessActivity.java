/*
 * Shows the real-name verification success layout and sets the toolbar title; it takes no input
 * and makes no network calls.
 */
package com.fenrebex.citysharehouse.module.login;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class AuthenticationSuccessActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_authentication_success;
    }

    @Override
    protected void initData() {
        initToobar("实名认证");
    }
}

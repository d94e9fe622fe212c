/*
 * Screen that only supplies the activity_zhibodetail layout to its toolbar base class, and its
 * initData does nothing.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class ZhiBoDetailActivity extends BaseToolbarActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_zhibodetail;
    }

    @Override
    protected void initData() {
    }
}

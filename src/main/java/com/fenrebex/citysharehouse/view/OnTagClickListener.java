package com.fenrebex.citysharehouse.view;

import android.view.View;

/**
 * @describe &描述& :Tag的点击事件
 */

public interface OnTagClickListener {
    /**
     * 当父容器被点击时回调
     *
     * @param parent   Tag所在的FlowTagLayout
     * @param view     被点击的Tag
     * @param position 被点击的Tag的位置
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}

package com.fenrebex.citysharehouse.view;

/**
 * @describe &描述& :初始化被选中的标签
 */

public interface OnInitSelectedPosition {
    /**
     * 询问哪个位置的Tag是被选中的，返回true则被选中
     */
    boolean isSelectedPosition(int position);
}

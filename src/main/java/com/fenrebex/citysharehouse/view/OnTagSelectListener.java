package com.fenrebex.citysharehouse.view;

import java.util.List;

/**
 * @describe &描述& :Tag的选中事件
 */
public interface OnTagSelectListener {

    /**
     * @param parent     Tag所在的FlowTagLayout
     * @param selectList 被选中Tag的下标集合
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectList);
}

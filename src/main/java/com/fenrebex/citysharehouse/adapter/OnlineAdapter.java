package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.bean.HouseManagerAlreadyApprovalBean;
import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

/**
 * 已上线: the member's houses that are online.
 */
public class OnlineAdapter extends MBaseAdapter<HouseManagerAlreadyApprovalBean> {
    public OnlineAdapter(List<HouseManagerAlreadyApprovalBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        HouseManagerAlreadyApprovalBean bean = list.get(position);
        // This uses the same row as ExamineAdapter and differs only in the fixed state label 已上线.
        return ExamineAdapter.row(mActivity, convertView, bean.getCommunity(), bean.getCell_address(), bean.getCont(), bean.getPhone(), "已上线");
    }
}

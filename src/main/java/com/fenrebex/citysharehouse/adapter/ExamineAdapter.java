/*
 * Lists the houses still under review by passing each one's fields to a shared row builder with
 * the fixed state 审核中; OnlineAdapter uses the same builder, so both lists share one row layout.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.HouseManagerWaitApprovalBean;
import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

/**
 * 审核中: the member's houses that wait for approval.
 */
public class ExamineAdapter extends MBaseAdapter<HouseManagerWaitApprovalBean> {
    public ExamineAdapter(List<HouseManagerWaitApprovalBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        HouseManagerWaitApprovalBean bean = list.get(position);
        // Every field goes to row unchanged; only the state text differs from OnlineAdapter.
        return row(mActivity, convertView, bean.getCommunity(), bean.getCell_address(), bean.getCont(), bean.getPhone(), "审核中");
    }

    /** A house row (item_house_manage), shared with OnlineAdapter. */
    static View row(Activity activity, View convertView, String community, String address, String cont, String phone, String state) {
        // No holder is kept, so every call looks up the five text views again; this works for
        // recycled rows of either adapter because both inflate the same layout, and the phone gets
        // the 联系电话 prefix.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_house_manage, null);
        }
        ((TextView) convertView.findViewById(R.id.house_manage_community)).setText(community);
        ((TextView) convertView.findViewById(R.id.house_manage_state)).setText(state);
        ((TextView) convertView.findViewById(R.id.house_manage_address)).setText(address);
        ((TextView) convertView.findViewById(R.id.house_manage_cont)).setText(cont);
        ((TextView) convertView.findViewById(R.id.house_manage_phone)).setText("联系电话：" + phone);
        return convertView;
    }
}

package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.CouponBean;

import java.util.List;

/**
 * The member's coupons (CouponActivity): amount, title, validity and whether it is used.
 */
public class CouponAdapter extends MBaseAdapter<CouponBean> {

    public CouponAdapter(List<CouponBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_coupon, null);
            viewHolder = new ViewHolder();
            viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponBean bean = list.get(position);
        viewHolder.tvMoney.setText("￥" + bean.getMoney());
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvTime.setText(mActivity.getString(R.string.order_pay_stay, bean.getStart_time(), bean.getEnd_time()));
        boolean unused = "0".equals(bean.getState());
        viewHolder.tvState.setText(unused ? R.string.mine2_coupon_unused : R.string.mine2_coupon_used);
        viewHolder.tvMoney.setEnabled(unused);
        viewHolder.tvState.setEnabled(unused);
        return convertView;
    }

    class ViewHolder {
        TextView tvMoney;
        TextView tvTitle;
        TextView tvTime;
        TextView tvState;
    }
}

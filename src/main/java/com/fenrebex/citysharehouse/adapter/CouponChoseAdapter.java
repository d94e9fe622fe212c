/*
 * Fills one row per coupon of an order's coupon picker, reusing recycled rows through a holder
 * kept in the row's tag, and takes the usable state from the coupon's yesc value alone.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;

import java.util.List;

/**
 * Coupons of an order to pick from: amount and title; one with yesc 0 is shown as not usable.
 */
public class CouponChoseAdapter extends MBaseAdapter<CloseHouseBean.CouponBean> {

    public CouponChoseAdapter(List<CloseHouseBean.CouponBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its three text views looked up once; a recycled row gets its
        // holder back from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_coupon_chose, null);
            viewHolder = new ViewHolder();
            viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CloseHouseBean.CouponBean bean = list.get(position);
        // The amount gets a yuan sign in front, so an amount of 20 reads ￥20.
        viewHolder.tvMoney.setText("￥" + bean.getMoney());
        viewHolder.tvTitle.setText(bean.getTitle());
        // Any yesc other than 0 counts as usable: 1 or -1 gives the usable label, and 0 gives the
        // unusable one.
        boolean usable = bean.getYesc() != 0;
        viewHolder.tvState.setText(usable ? R.string.h6_coupon_usable : R.string.h6_coupon_unusable);
        // The enabled state is set in both cases because a recycled row keeps the state of the
        // coupon it showed before.
        viewHolder.tvMoney.setEnabled(usable);
        viewHolder.tvState.setEnabled(usable);
        return convertView;
    }

    class ViewHolder {
        TextView tvMoney;
        TextView tvTitle;
        TextView tvState;
    }
}

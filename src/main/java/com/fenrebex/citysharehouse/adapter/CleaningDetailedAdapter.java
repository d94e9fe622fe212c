/*
 * Turns a list of MyOrderBean into item_cleaning_detailed rows, reusing each inflated view through
 * the ViewHolder kept in its tag. For each position it loads the area image with Glide and writes
 * the address, a status label, the house type with its measure, the total and the place time.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyOrderBean;

import java.util.List;

public class CleaningDetailedAdapter extends MBaseAdapter<MyOrderBean> {
    public CleaningDetailedAdapter(List<MyOrderBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_cleaning_detailed, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyOrderBean myOrderBean = list.get(position);
        // The banner_default placeholder shows until the image arrives, and DiskCacheStrategy.ALL
        // keeps the image cached on disk for later rows.
        Glide.with(mActivity)
                .load(myOrderBean.getArea_url())
                .placeholder(R.mipmap.banner_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.ivIcon);
        viewHolder.address.setText(myOrderBean.getCell_address());
        // Only state "1" shows the pending label, and every other non-null value shows the
        // completed one; getState() must not be null.
        viewHolder.mStatus.setText(myOrderBean.getState().equals("1") ? "待处理" : "已完成");
        // For a house type "A" and a measure of 80, this reads "A 80" followed by the m2 string
        // resource.
        viewHolder.type.setText(myOrderBean.getHouse_type() + " " + myOrderBean.getMeasure() + mActivity.getString(R.string.m2));
        viewHolder.totalMoney.setText(myOrderBean.getTotal());
        viewHolder.time.setText(myOrderBean.getPlace_time());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.m_status)
        TextView mStatus;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;
        @BindView(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

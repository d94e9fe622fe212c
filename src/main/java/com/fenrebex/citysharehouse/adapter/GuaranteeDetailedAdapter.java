/*
 * Builds list rows for GuaranteeListBean.DetailsBean items on top of MBaseAdapter, which supplies
 * list and mActivity. getXView reuses a row view when one is passed in and reads its ViewHolder
 * from the view's tag. Otherwise it inflates item_guarantee_detailed and stores a new holder as
 * the tag. It then loads the area image and writes the address, state, size and time for the bean
 * at that position.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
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
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;

import java.util.List;

public class GuaranteeDetailedAdapter extends MBaseAdapter<GuaranteeListBean.DetailsBean> {
    public GuaranteeDetailedAdapter(List<GuaranteeListBean.DetailsBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Later calls read back the tag set here on first inflation, so every view that reaches
        // the else branch must have been created by this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_guarantee_detailed, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GuaranteeListBean.DetailsBean bean = list.get(position);
        // Glide shows banner_default until the image at getArea_url arrives and caches it on disk
        // under DiskCacheStrategy.ALL. Loading into a recycled ImageView replaces any earlier
        // request for that view.
        Glide.with(mActivity).load(bean.getArea_url())
                .placeholder(R.mipmap.banner_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.ivIcon);
        // getType and getState call equals on the value itself, so both must not be null. With
        // type "2", the community goes in front: community A and cell address 3-101 give A-3-101.
        // Any other type shows the cell address alone.
        viewHolder.cellAddress.setText(bean.getType().equals("2") ? bean.getCommunity() + "-" + bean.getCell_address() : bean.getCell_address());
        // State "1" gets the pending label in color cheng. Every other state, including an empty
        // one, gets already_complete in gray_normal.
        viewHolder.mStatus.setText(bean.getState().equals("1") ? "待处理" : mActivity.getString(R.string.already_complete));
        viewHolder.mStatus.setTextColor(bean.getState().equals("1") ? ContextCompat.getColor(mActivity, R.color.cheng) : ContextCompat.getColor(mActivity, R.color.gray_normal));
        // House type, measure and the m2 string are joined with no separator, so a type X and a
        // measure of 80 show as X80 followed by the m2 text.
        viewHolder.type.setText(bean.getHouse_type() + bean.getMeasure() + mActivity.getString(R.string.m2));
        viewHolder.time.setText(bean.getPlace_time());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.cell_address)
        TextView cellAddress;
        @BindView(R.id.type)
        TextView type;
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

/*
 * Turns each GetLeanListBean into a cleaning-list row. getXView inflates a new row or reuses one,
 * binds its views through the ButterKnife ViewHolder, and fills them from the bean's nested
 * details. Each row's next button is shown only while the bean's cleaning flag is "0". It opens
 * CleaningActivity for that order.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;
import com.fenrebex.citysharehouse.module.cleaning.CleaningActivity;

import java.util.List;

public class CleaningListAdapter extends MBaseAdapter<GetLeanListBean> {
    public CleaningListAdapter(List<GetLeanListBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView( final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are recycled. A view is inflated only when none is passed in, and its holder is
        // stored as the tag so later calls read it back instead of binding again.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_cleaning_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Address, type, measure and image come from the nested details object. The order id and
        // the cleaning flag are read from the outer bean.
        GetLeanListBean.DetailsBean getLeanListBean = list.get(position).getDetails();
        viewHolder.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures position and reads the order id from the list when tapped.
                // Request code 101 lets the hosting activity pick out the result from
                // CleaningActivity, which books the row's stay while App.CLEANTYPE is not "main".
                App.CLEANTYPE = "list";
                mActivity.startActivityForResult(new Intent(mActivity, CleaningActivity.class)
                        .putExtra("orderId",list.get(position).getId())
                ,101);
            }
        });
        viewHolder.address.setText(getLeanListBean.getCell_address());
        // Joins type, a space, then measure and the R.string.m2 text. For example, type "A" and
        // measure "30" give "A 30" followed by that string.
        viewHolder.type.setText(getLeanListBean.getType() + " " + getLeanListBean.getMeasure() + mActivity.getString(R.string.m2));
        // Visibility is set both ways because a recycled row may have had the button hidden.
        // getCleaning must not return null here or equals throws.
        viewHolder.tvNext.setVisibility(list.get(position).getCleaning().equals("0")? View.VISIBLE : View.GONE);
        // Glide shows banner_default until the area image has loaded into the icon.
        Glide.with(mActivity).load(getLeanListBean.getArea_url()).placeholder(R.mipmap.banner_default).into(viewHolder.ivIcon);
        return view;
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
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

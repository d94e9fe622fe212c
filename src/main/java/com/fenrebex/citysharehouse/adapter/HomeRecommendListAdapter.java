/*
 * Renders recommended houses as list rows, built on MBaseAdapter, which holds the list and
 * mActivity. getXView reuses a recycled row when one is passed in and keeps that row's ViewHolder
 * in its tag. Otherwise it inflates item_home_recommend_list and binds a new holder. Each call
 * then fills the image, name, address, price and badge from the item at that position.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MainRemoendHouseBean;

import java.util.List;

public class HomeRecommendListAdapter extends MBaseAdapter<MainRemoendHouseBean> {

    public HomeRecommendListAdapter(List<MainRemoendHouseBean> mainRecommendHouseBeen, Activity mActivity) {
        super(mainRecommendHouseBeen, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row. The holder stored as the tag lets
        // later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_recommend_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Glide caches this image on disk under every strategy (DiskCacheStrategy.ALL), so a
        // repeat showing of the same URL can skip the network.
        Glide.with(mActivity).load(list.get(position).getImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.ivAppliancesIcon);
        // Name and house type are joined by a hyphen, for example "A" and "B" give "A-B".
        viewHolder.name.setText(list.get(position).getHotel_home_name() + "-" + list.get(position).getHouse_type());
        // The address is followed by the distance in km in brackets, for example a distance of 1.5
        // ends the text with "1.5km)".
        viewHolder.address.setText(list.get(position).getDeta_address() + "(距离当前位置" + list.get(position).getDistance() + "km)");
        viewHolder.texPrice.setText("￥" + list.get(position).getPrice());
        // A type of "1" gives the boutique-hotel badge, and any other value gives the
        // quality-community badge.
        viewHolder.btnZt.setText(list.get(position).getType().equals("1") ? "精品酒店" : "品质小区");
        return convertView;
    }

    /**
     * Holds the row's views. The constructor's ButterKnife.bind fills each annotated field from
     * its id.
     */
    class ViewHolder {
        @BindView(R.id.iv_appliances_icon)
        ImageView ivAppliancesIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price)
        TextView texPrice;
        @BindView(R.id.distance)
        TextView texDis;
        @BindView(R.id.rec_zt)
        Button btnZt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Renders available rooms as hotel list rows, built on MBaseAdapter. getXView passes the item at
 * that position to hotel. hotel inflates a new item_hotel_list row, binds a ViewHolderHotel to it,
 * and fills the text and image views. It also turns the item's conf JSON into tag labels for the
 * flow layout. The labels travel through the table field, which the TagAdapter made in hotel reads
 * each time it builds a tag view.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HotelAdapter extends MBaseAdapter<AvailabilityBean> {

    public HotelAdapter(List<AvailabilityBean> list, Activity mActivity) {
        super(list, mActivity);
    }
    /**
     * Tag labels from the latest hotel call. Each call replaces the array, and the TagAdapter
     * reads this field rather than keeping its own copy.
     */
    String[] table;
    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        return hotel(convertView, list.get(position));
    }

    private View hotel(View convertView,  AvailabilityBean bean) {
        AvailabilityBean dataBean = bean;
        ViewHolderHotel viewHolderHotel = null;
        // always inflates a fresh row instead of reusing convertView
        if (true) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_hotel_list, null);
            viewHolderHotel = new ViewHolderHotel(convertView);
            convertView.setTag(viewHolderHotel);
        } else {
            viewHolderHotel = (ViewHolderHotel) convertView.getTag();
        }
        viewHolderHotel.tvTitle.setText(dataBean.getHotel_home_name());
        viewHolderHotel.texFx.setText(bean.getHouse_type());
        // The score gets a points suffix and the review count gets a reviews suffix, for example a
        // score of 4.8 shows "4.8分".
        viewHolderHotel.tvGrade.setText(dataBean.getScore() + "分");
        viewHolderHotel.tvComment.setText(dataBean.getNum() + "点评");
        // The distance is shown in km after a "distance from current position" prefix.
        viewHolderHotel.tvDistance.setText("距离当前位置" + dataBean.getDistance() + "km");
        viewHolderHotel.tvPrice.setText("￥" + dataBean.getPrice());
        // The measure gets a square-metre suffix, for example 30 shows "30㎡".
        viewHolderHotel.texIntrc.setText(dataBean.getMeasure() + "㎡");
        Glide.with(mActivity).load(dataBean.getArea_url()).into(viewHolderHotel.img);
        // Only a flicker value of "1" shows texSz. Any other value leaves it as the fresh layout
        // defines it, since the row is always newly inflated.
        if (dataBean.getFlicker().equals("1")){
            viewHolderHotel.texSz.setVisibility(View.VISIBLE);
        }
        // conf holds a JSON array of objects, and each object's "conf" member becomes one label.
        // For example [{"conf":"WiFi"},{"conf":"TV"}] gives a table of length 2 holding "WiFi" and
        // "TV". An object without that member leaves a null slot.
        JSONArray array = JSON.parseArray(dataBean.getConf());
        table = new String[array.size()];
        for ( int i = 0; i < array.size();i++){
            JSONObject object6 = array.getJSONObject(i);
            table[i] = object6.getString("conf");
        }
        // The flow layout calls getView once per label, and position indexes into table.
        viewHolderHotel.layoutFl.setAdapter(new com.zhy.view.flowlayout.TagAdapter(table) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                final  TextView textView = new TextView(mActivity);
                // A null or empty label still yields a TextView, but one with no text, size,
                // colour or background, so that slot shows blank.
                if (table[position]!=null&&!"".equals(table[position])){
                    textView.setTextSize(10);
                    textView.setText(table[position]);
                    textView.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                    textView.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_gray_b_black));
                }
                return textView;
            }
        });
        return convertView;
    }

    /**
     * Holds the hotel row's views. The constructor's ButterKnife.bind fills each annotated field
     * from its id.
     */
    class ViewHolderHotel {
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_icon)
        ImageView img;
        @BindView(R.id.tv_intro)
        TextView texIntrc;
        @BindView(R.id.sz)
        TextView texSz;
        //房型
        @BindView(R.id.tv_fx)
        TextView texFx;

        ViewHolderHotel(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

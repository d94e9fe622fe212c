/*
 * Renders a list of MapBean.HotelBean as list rows. getXView sends each position to hotel(), which
 * inflates a new item_hotel_list view, fills its text and image, and installs a tag adapter over
 * the conf strings. house() binds an AvailabilityBean into item_check_list, reusing convertView
 * through its tag and building tags from a parsed JSON array. Both methods write the shared field
 * table, which their tag adapters read when drawing tags.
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
import com.fenrebex.citysharehouse.bean.MapBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CheckListAdapter extends MBaseAdapter<MapBean.HotelBean> {
    /**
     * Three view types are declared, while getItemViewType returns 1 or 2 for real rows, so each
     * returned value stays below the count, as ListView recycling requires.
     */
    private int TYPE_COUNT = 3;

    public CheckListAdapter(List<MapBean.HotelBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a position past the end goes to the superclass. For real rows getType()
        // must be non-null, and any value other than "2", such as "1" or "3", maps to type 1.
        if (list != null && position < list.size()) {
            return list.get(position).getType().equals("2") ? 2 : 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // Every position is rendered as a hotel row, whatever its view type.
        MapBean.HotelBean data = list.get(position);
        return hotel(convertView, data, position);
    }

    /**
     * Binds an AvailabilityBean into an item_check_list row, reusing convertView when its tag
     * holds a ViewHolderHouse, and builds tags from the room kind plus the conf JSON array.
     */
    private View house(View convertView, final AvailabilityBean bean) {
        ViewHolderHouse viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_check_list, null);
            viewHolder = new ViewHolderHouse(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderHouse) convertView.getTag();
        }
        viewHolder.tvTitle.setText(bean.getCommunity() + "-" + bean.getCell_address());
        viewHolder.tvIntro.setText(bean.getHouse_type() + "-" + bean.getMeasure() + "㎡");
        viewHolder.tvMoney.setText("￥" + bean.getPrice() + "元/天");
        viewHolder.tvDistance.setText("距离当前位置" + bean.getDistance() + "km");
        viewHolder.tvTime.setText(bean.getApply_time() + "发布");
        Glide.with(mActivity)
                .load(bean.getArea_url())
                .into(viewHolder.ivIcon);
        // bean.getConf() is a JSON array string. For conf [{"conf":"WiFi"},{"conf":"TV"}] with
        // single "1", table becomes three entries: the single-room label, WiFi, TV. An element
        // without a conf key leaves a null entry.
        JSONArray array = JSON.parseArray(bean.getConf());
        // first tag is the room kind, followed by the configuration entries
        table = new String[array.size() + 1];
        if (bean.getSingle().equals("1")) {
            table[0] = "单间";
        } else {
            table[0] = "套间";
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject ob = array.getJSONObject(i);
            table[i + 1] = ob.getString("conf");
        }
        viewHolder.layoutFl.setAdapter(new TagAdapter(table) {
            @Override
            public View getView(FlowLayout parent, int i, Object o) {
                TextView tv = new TextView(mActivity);
                // getView reads the field table when the tag is drawn, not the array passed to
                // TagAdapter, so it sees whatever array the latest house() or hotel() call stored.
                if (table[i] != null && !"".equals(table[i])) {
                    tv.setTextSize(10);
                    tv.setText(table[i]);
                    // Tag 0 is the room kind. It gets white text (-1 is the all-ones ARGB value)
                    // on one of two backgrounds, chosen by the same single flag. The other tags
                    // use text_color on drawoble_gray_b_black.
                    if (i == 0) {
                        tv.setTextColor(-1);
                        if (bean.getSingle().equals("1")) {
                            tv.setBackgroundDrawable(mActivity.getResources()
                                    .getDrawable(R.drawable.drawoble_cheng_b_back));
                        } else {
                            tv.setBackgroundDrawable(mActivity.getResources()
                                    .getDrawable(R.drawable.drawoble_hong_b_back));
                        }
                    } else {
                        tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(mActivity.getResources()
                                .getDrawable(R.drawable.drawoble_gray_b_black));
                    }
                }
                return tv;
            }
        });
        return convertView;
    }

    /**
     * Shared by house() and hotel(): each call replaces it with the current row's tag strings, and
     * every tag adapter made by either method reads it at draw time.
     */
    String table[];

    class ViewHolderHouse {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;

        ViewHolderHouse(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds a HotelBean into a freshly inflated item_hotel_list row. The incoming convertView is
     * overwritten, so a new ViewHolderHotel is bound on each call.
     */
    private View hotel(View convertView, final MapBean.HotelBean bean, int position) {
        ViewHolderHotel viewHolder = null;

        // a fresh item view is always inflated
        if (viewHolder == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_hotel_list, null);
            viewHolder = new ViewHolderHotel(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderHotel) convertView.getTag();
        }
        viewHolder.tvIntro.setText(bean.getMeasure() + "㎡");
        viewHolder.tvTitle.setText(bean.getHotel_home_name());
        viewHolder.texFv.setText(bean.getHouse_type());
        viewHolder.tvGrade.setText(bean.getScore() + "分");
        viewHolder.tvComment.setText(bean.getNum() + "点评");
        viewHolder.tvDistance.setText("距离当前位置" + bean.getDistance() + "km");
        viewHolder.tvPrice.setText("￥" + bean.getPrice());
        Glide.with(mActivity)
                .load(bean.getArea_url())
                .into(viewHolder.img);
        // Since the view is freshly inflated, txSz keeps the layout's own visibility unless
        // flicker is "1"; getFlicker() must be non-null.
        if (bean.getFlicker().equals("1")) {
            viewHolder.txSz.setVisibility(View.VISIBLE);
        }
        // Copies each conf entry's text into table in order, so two entries WiFi and TV give a
        // two-element table; an empty conf list gives no tags.
        table = new String[bean.getConf().size()];
        for (int i = 0; i < bean.getConf().size(); i++) {
            table[i] = bean.getConf().get(i).getConf();
        }
        viewHolder.layoutFl.setAdapter(new TagAdapter(table) {
            @Override
            public View getView(FlowLayout parent, int i, Object o) {
                TextView tv = new TextView(mActivity);
                // A null or empty string gives a blank, unstyled TextView for that index.
                if (table[i] != null && !"".equals(table[i])) {
                    tv.setTextSize(10);
                    tv.setText(table[i]);
                    tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                    tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_gray_b_black));
                }
                return tv;
            }
        });
        return convertView;

    }

    class ViewHolderHotel {

        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_fx)
        TextView texFv;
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
        TextView tvIntro;
        @BindView(R.id.sz)
        TextView txSz;

        ViewHolderHotel(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * ListView adapter over map cluster items (MyItem) that turns each item's AvailabilityBean into a
 * house row. A row shows the address, type and area, daily price, distance, publish time and a
 * cover image. A TagFlowLayout of feature tags is built from a JSON config string, with a
 * room-kind tag placed first. getItemViewType splits rows into types 1 and 2 by the bean's type
 * field. A separate hotel builder fills a different row layout from a MapBean.HotelBean. Both
 * builders store their tag labels in the shared table field, and the tag views read it back from
 * there.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.fenrebex.citysharehouse.baidu.clusterutil.clustering.view.MyItem;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.MapBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class XiaoquListAdapter extends MBaseAdapter<MyItem> {
    /**
     * getViewTypeCount must exceed the largest id from getItemViewType, and ids 1 and 2 are
     * returned here, so the count is 3.
     */
    private int TYPE_COUNT = 3;
    /**
     * This holds the tags for the row built most recently; each house or hotel call replaces it
     * with a new array.
     */
    String[] table;

    public XiaoquListAdapter(List<MyItem> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list, or a null list, fall back to the base class's view type.
        if (list != null && position < list.size()) {
            // A type of "2" gives view type 2 and any other value gives 1; equals is called on
            // getType, so a null type would throw.
            if (list.get(position).getAvailabilityBean().getType().equals("2")) {
                return 2;
            } else {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Every position is drawn with house, using the AvailabilityBean wrapped by that MyItem.
     */
    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        AvailabilityBean bean = list.get(position).getAvailabilityBean();
        return house(convertView, bean);
    }

    private View house(View convertView, final AvailabilityBean bean) {
        ViewHolderHouse viewHolderHouse;
        // A new view gets a holder stored as its tag; a recycled view reuses that holder instead
        // of repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_check_list, null);
            viewHolderHouse = new ViewHolderHouse(convertView);
            convertView.setTag(viewHolderHouse);
        } else {
            viewHolderHouse = (ViewHolderHouse) convertView.getTag();
        }
        viewHolderHouse.tvTitle.setText(bean.getCell_address());
        viewHolderHouse.tvIntro.setText(bean.getHouse_type() + "-" + bean.getMeasure() + "㎡");
        viewHolderHouse.tvMoney.setText("￥" + bean.getPrice() + "元/天");
        viewHolderHouse.tvContent.setText("距离当前位置" + bean.getDistance() + "km");
        viewHolderHouse.tvTime.setText(bean.getApply_time() + "发布");
        Glide.with(mActivity).load(bean.getArea_url()).into(viewHolderHouse.ivIcon);
        // conf is parsed as a JSON array of objects whose "conf" strings become tags; one extra
        // slot is kept at index 0 for the room kind. For example, two entries give a table of
        // length 3 holding the room kind, entry 0 and entry 1.
        JSONArray array = JSON.parseArray(bean.getConf());
        table = new String[array.size() + 1];
        // A house type containing "单" becomes the first tag "单间"; anything else becomes "套间".
        if (bean.getHouse_type().indexOf("单") != -1) {
            table[0] = "单间";
        } else {
            table[0] = "套间";
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            table[i + 1] = object.getString("conf");
        }
        viewHolderHouse.layoutFl.setAdapter(new TagAdapter<String>(table) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = new TextView(mActivity);
                // A null or empty label still returns a TextView, but without text, size or
                // background.
                if (table[position] != null && !"".equals(table[position])) {
                    tv.setTextSize(10);
                    tv.setText(table[position]);
                    // The room-kind tag at index 0 uses white text, and its background depends on
                    // whether getSingle equals "1".
                    if (position == 0) {
                        tv.setTextColor(Color.WHITE);
                        if (bean.getSingle().equals("1")) {
                            tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_cheng_b_back));
                        } else {
                            tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_hong_b_back));
                        }
                    } else {
                        // Feature tags after index 0 use the shared text color on a gray
                        // background.
                        tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_gray_b_black));
                    }
                }
                return tv;
            }
        });
        return convertView;
    }

    /**
     * Builds a hotel row from a MapBean.HotelBean. Title joins the name and house type, then
     * grade, comment count, distance and price follow, and the conf list feeds the tags.
     */
    private View hotel(View convertView, MapBean.HotelBean bean, int position) {
        ViewHolderHotel viewHolderHotel = null;
        if (viewHolderHotel == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_hotel_list, null);
            viewHolderHotel = new ViewHolderHotel(convertView);
            convertView.setTag(viewHolderHotel);
        } else {
            viewHolderHotel = (ViewHolderHotel) convertView.getTag();
        }
        viewHolderHotel.tvTitle.setText(bean.getHotel_home_name() + "-" + bean.getHouse_type());
        viewHolderHotel.tvGrade.setText(bean.getScore()+"分");
        viewHolderHotel.tvComment.setText(bean.getNum() + "点评");
        viewHolderHotel.tvDistance.setText("距离当前位置" + bean.getDistance() + "km");
        viewHolderHotel.tvPrice.setText("￥" + bean.getPrice());
        Glide.with(mActivity).load(bean.getArea_url()).into(viewHolderHotel.img);
        // Unlike house, the table has no room-kind slot, so its length equals the conf list size
        // and index i maps straight to entry i.
        table = new String[bean.getConf().size()];
        for (int i = 0; i < bean.getConf().size(); i++) {
            table[i] = bean.getConf().get(i).getConf();
        }
        viewHolderHotel.layoutFl.setAdapter(new TagAdapter<String>(table) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = new TextView(mActivity);
                // Empty or null labels give a bare TextView with no styling.
                if (table[position] != null && !"".equals(table[position])) {
                    tv.setTextSize(10);
                    tv.setText(table[position]);
                    tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                    tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_gray_b_black));
                }
                return tv;
            }
        });
        return convertView;
    }

    /**
     * View holder for house rows; ButterKnife.bind fills the fields through the generated
     * ViewHolderHouse binding.
     */
    class ViewHolderHouse {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolderHouse(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View holder for hotel rows; bind fills the fields through the generated ViewHolderHotel
     * binding, with img taken from iv_icon.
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

        ViewHolderHotel(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

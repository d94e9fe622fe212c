/*
 * Builds the rows of a list of room listings: each PinzhixiaoquBean becomes an item_check_list row
 * with address, type and area, daily price, distance, publish time, a Glide-loaded picture and a
 * strip of tags. Rows are recycled through a ViewHolderHouse kept in the view's tag. The tags come
 * from the bean's conf JSON array, with a room-type label put first, and an anonymous TagAdapter
 * draws them from the table field.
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
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HouseAdapter extends MBaseAdapter<PinzhixiaoquBean> {

    public HouseAdapter(List<PinzhixiaoquBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {//淘房
        return house(convertView, list.get(position));
    }

    /**
     * Tag texts of the row bound most recently: slot 0 holds the room-type label and the remaining
     * slots hold conf entries.
     */
    String table[];

    private View house(View convertView, PinzhixiaoquBean bean) {
        ViewHolderHouse viewHolderIdel ;
        if (convertView == null) {
            // With a null parent, the layout params of the row's root XML element are not applied.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_check_list, null);
            viewHolderIdel = new ViewHolderHouse(convertView);
            convertView.setTag(viewHolderIdel);
        } else {
            viewHolderIdel = (ViewHolderHouse) convertView.getTag();
        }
        viewHolderIdel.tvTitle.setText(bean.getCell_address());
        // A house type T with measure 50 shows as "T-50㎡".
        viewHolderIdel.tvIntro.setText(bean.getHouse_type()+"-"+bean.getMeasure()+"㎡");
        viewHolderIdel.tvMoney.setText("￥"+bean.getPrice()+"元/天");
        viewHolderIdel.tvContent.setText("距离当前位置"+bean.getDistance()+"km");
        viewHolderIdel.tvTime.setText(bean.getApply_time()+"发布");
        Glide.with(mActivity).load(bean.getArea_url()).into(viewHolderIdel.ivIcon);

        // conf must hold a JSON array of objects, each read through its "conf" key.
        JSONArray jsonArray=JSON.parseArray(bean.getConf());

        // One slot more than the array, so three conf entries give a table of length four, with
        // the label in slot 0.
        table=new String[jsonArray.size()+1];
        // Any house type containing "单" gets the label "单间"; all others get "套间".
        if(bean.getHouse_type().indexOf("单")!=-1) {
            table[0]="单间";
        }else {
            table[0]="套间";
        }
        for (int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject=jsonArray.getJSONObject(i);
            table[i+1]=jsonObject.getString("conf");

        }
        viewHolderIdel.layoutFl.setAdapter(new TagAdapter(table) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = new TextView(mActivity);
                // Null or empty entries, such as an object without a "conf" key, still return an
                // empty, unstyled TextView.
                if(table[position]!=null&&!"".equals(table[position])) {
                    tv.setTextSize(10);
                    tv.setText(table[position]);
                    // Slot 0, the room-type label, is white on a background chosen by getSingle:
                    // "1" selects drawoble_cheng_b_back, and any other value, null included,
                    // selects drawoble_hong_b_back.
                    if(position==0){
                        tv.setTextColor(Color.WHITE);
                        if(bean.getSingle()!=null&&bean.getSingle().equals("1")) {
                            tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_cheng_b_back));
                        }else {
                            tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_hong_b_back));
                        }
                    }else {
                        tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_gray_b_black));
                    }

                }
                return tv;
            }
        });
        return convertView;

    }

    class ViewHolderHouse  {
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


}

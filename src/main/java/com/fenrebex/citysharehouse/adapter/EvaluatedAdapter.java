/*
 * Shows one evaluated order per row: ButterKnife binds a row's views once when its holder is
 * built, then every call refills them from the order at that position and loads the room picture
 * with Glide.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.OrderBeans;

import java.util.List;

/**
 * List adapter for evaluated orders: the room, the stay, the total and the comment given.
 */
public class EvaluatedAdapter extends MBaseAdapter<OrderBeans.DataBean> {
    public EvaluatedAdapter(List<OrderBeans.DataBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row gives back the holder stored in its tag, so binding runs only for newly
        // inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_evaluated, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderBeans.DataBean bean = list.get(position);
        // Glide caches both the source and the resized picture on disk, and shows the banner
        // placeholder while the picture loads.
        Glide.with(mActivity).load(bean.getArea_url()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.banner_default).into(viewHolder.image);
        // The name joins address and house type with a dash; the type line adds the measure and
        // m², so type A with measure 80 reads A80m².
        viewHolder.mName.setText(bean.getCell_address() + "-" + bean.getHouse_type());
        viewHolder.mType.setText(bean.getHouse_type() + bean.getMeasure() + "m²");
        // 入住 labels the check-in time and 离店 the check-out time.
        viewHolder.checkTime.setText("入住：" + bean.getCheck_time() + " 离店：" + bean.getEnd_time());
        viewHolder.totalMoney.setText("￥" + bean.getTotal());
        viewHolder.content.setText(bean.getContent());
        viewHolder.releaseTime.setText(bean.getRelease_time());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.m_name)
        TextView mName;
        @BindView(R.id.m_type)
        TextView mType;
        @BindView(R.id.check_time)
        TextView checkTime;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.release_time)
        TextView releaseTime;

        ViewHolder(View view) {
            // Fills the annotated fields from this row's view; it throws if a view is missing or
            // has the wrong type.
            ButterKnife.bind(this, view);
        }
    }
}

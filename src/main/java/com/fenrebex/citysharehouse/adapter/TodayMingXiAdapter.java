/*
 * Shows one text row per order in a day's detail list. getXView takes the row's holder from the
 * view tag and writes the order's house type, its payment time, its total with a yuan suffix, and
 * its check-in and leave times into four text views.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.TodayMingXiBean;

import java.util.List;

public class TodayMingXiAdapter extends MBaseAdapter<TodayMingXiBean.OrderBean> {
    public TodayMingXiAdapter(List<TodayMingXiBean.OrderBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated with no parent, and its holder is bound once and kept in the tag
        // for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.todaymingxi, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.todaymingxiName.setText(list.get(position).getHouse_type());
        viewHolder.todaymingxiTime.setText("下单时间："+list.get(position).getPayment_time());
        viewHolder.todaymingxiPrice.setText(list.get(position).getTotal() + "元");
        // Check-in and end times share one view, each after its own label and separated by two
        // spaces.
        viewHolder.texXtsj.setText("入住时间："+list.get(position).getCheck_time()+"  离店时间："+list.get(position).getEnd_time());
        return convertView;
    }
    /**
     * Fields are filled by ButterKnife.bind through TodayMingXiAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.todaymingxi_name)
        TextView todaymingxiName;
        @BindView(R.id.todaymingxi_time)
        TextView todaymingxiTime;
        @BindView(R.id.todaymingxi_price)
        TextView todaymingxiPrice;
        @BindView(R.id.to_xtsj)
        TextView texXtsj;
        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }
}

/*
 * Lists FaPiaoBean.DataBean entries, each row showing a type label, title, phone and address. The
 * view is inflated on every call, so a fresh holder is built and tagged each time and convertView
 * is never read.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.FaPiaoBean;

import java.util.List;

public class FaPiaoAdapater extends MBaseAdapter<FaPiaoBean.DataBean> {
    public FaPiaoAdapater(List<FaPiaoBean.DataBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {

        // Logs the list size and this row's title on every call.
        Log.v("this", "gexview" + list.size() + list.get(position).getTitle());
        ViewHolder viewHolder = null;
        // the item view is always inflated anew, never reused
        if (true) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.fapiao, null);
            viewHolder = new ViewHolder();

            viewHolder.fapiaoBiaoti = (TextView) convertView.findViewById(R.id.fapiao_biaoti);
            viewHolder.fapiaoDianhua = (TextView) convertView.findViewById(R.id.fapiao_dianhua);
            viewHolder.fapiaoDizhi = (TextView) convertView.findViewById(R.id.fapiao_dizhi);
            viewHolder.fapiaoLeixing = (TextView) convertView.findViewById(R.id.fapiao_leixing);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Type "1" shows 个人 (individual) and any other value shows 单位 (organization); a null type
        // throws NullPointerException here.
        if (list.get(position).getType().equals("1")){

            viewHolder.fapiaoLeixing.setText("个人");
        }else{
            viewHolder.fapiaoLeixing.setText("单位");
        }
        // Title, phone and address are set as returned; a null value leaves the TextView empty.
        viewHolder.fapiaoBiaoti.setText(list.get(position).getTitle());
        viewHolder.fapiaoDianhua.setText(list.get(position).getPhone());
        viewHolder.fapiaoDizhi.setText(list.get(position).getAddress());
        return convertView;
    }

    class ViewHolder {
        TextView fapiaoDizhi;
        TextView fapiaoLeixing;
        TextView fapiaoBiaoti;
        TextView fapiaoDianhua;
        ImageView fapiaoGouxuan;

    }
}

/*
 * Fills each row of the system message list with its message's title, time and text, keeping the
 * looked-up views in a holder stored on the row so that recycled rows skip the lookups.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.SystemBean;

import java.util.List;

/**
 * The rows of the system message list: title, time and text.
 */
public class SystemAdapter extends MBaseAdapter<SystemBean> {

    public SystemAdapter(List<SystemBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the list without being attached, so the row gets the list's layout
            // parameters.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_system, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, so no text from a message shown earlier in a recycled
        // row is left behind.
        SystemBean bean = list.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvTime.setText(bean.getTime());
        viewHolder.tvContent.setText(bean.getContent());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
    }
}

package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AreaBean;

import java.util.List;

/**
 * Rows of the area popup: one title per area, landmark or distance.
 */
public class PopupWindowAdapter extends MBaseAdapter<AreaBean> {

    public PopupWindowAdapter(List<AreaBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // There is no holder, so tv_name is found on each call and overwritten with this area's
        // title.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_pop_area, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getTitie());
        return convertView;
    }
}

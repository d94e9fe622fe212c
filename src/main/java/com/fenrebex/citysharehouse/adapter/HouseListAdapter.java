/*
 * Builds each house row by formatting the row's string into the house_list_item resource text; no
 * holder is kept, so the title view is looked up on every call.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

/**
 * Rows of HouseListFragment: a picture and the house named by the row's string.
 */
public class HouseListAdapter extends MBaseAdapter<String> {

    public HouseListAdapter(List<String> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout parameters the list
            // gives the row.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_house_list, parent, false);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvTitle.setText(mActivity.getString(R.string.house_list_item, list.get(position)));
        return convertView;
    }
}

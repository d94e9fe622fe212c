package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

/**
 * List adapter for a room's numbers: one text row per number.
 */
public class CheckSingleDetailsNumberAdapter extends MBaseAdapter<String> {

    public CheckSingleDetailsNumberAdapter(List<String> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView == null ? new TextView(mActivity) : (TextView) convertView;
        tv.setPadding(0, 10, 0, 10);
        tv.setTextColor(0xFF333333);
        tv.setText(list.get(position));
        return tv;
    }
}

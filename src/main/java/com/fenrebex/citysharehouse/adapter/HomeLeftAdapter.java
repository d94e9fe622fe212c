/*
 * Builds the rows of the my tab from a resource string array by position, not from the list's
 * items, and gives only the first row a badge with the count passed in.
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
 * The entries of the 'my' tab (titles from R.array.my_entries by position); the first, the system
 * messages, shows num as its count when it is not "0".
 */
public class HomeLeftAdapter extends MBaseAdapter<String> {

    private final String num;
    private final String[] titles;

    public HomeLeftAdapter(List<String> list, Activity mActivity, String num) {
        super(list, mActivity);
        this.num = num;
        // The titles are read once here, and each row position indexes into this array.
        titles = mActivity.getResources().getStringArray(R.array.my_entries);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_left, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(titles[position]);
        // For example, num "3" shows 3 on row 0; null, empty or "0" hides the badge, and every
        // other row hides it too.
        boolean count = position == 0 && num != null && !num.isEmpty() && !num.equals("0");
        // Text and visibility are set on every bind because a recycled row may have shown the
        // badge.
        viewHolder.tvNum.setText(count ? num : "");
        viewHolder.tvNum.setVisibility(count ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvNum;
    }
}

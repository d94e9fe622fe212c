/*
 * Renders strings as rows with a title and a check mark. It highlights the row whose position
 * equals an index read through the base class's spUtils.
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

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.List;

public class EstimatedAdapter extends MBaseAdapter<String> {
    public EstimatedAdapter(List<String> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_estimated, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(list.get(position));

        // -1 is passed as the fallback and means no row is chosen; every row then gets the plain
        // color and a hidden mark.
        if ((int) spUtils.get("estimat", "index", -1) != -1) {

            // With a stored index of 2, only row 2 gets lv_color and a visible mark. Every other
            // row is reset, which matters because convertView may come from a previously marked
            // row.
            if ((int) spUtils.get("estimat", "index", -1) == position) {
                viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.lv_color));
                viewHolder.ivGou.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                viewHolder.ivGou.setVisibility(View.GONE);
            }

        } else {

            viewHolder.tvTitle.setTextColor(mActivity.getResources().getColor(R.color.text_color));
            viewHolder.ivGou.setVisibility(View.GONE);

        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_gou)
        ImageView ivGou;

        /**
         * ButterKnife fills tvTitle and ivGou from view by their annotated ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Builds tiles for a function grid on top of MBaseAdapter. Each tile takes its icon, title and
 * background color from three fixed arrays, using the same index as its position. Row views are
 * recycled through a ViewHolder kept in the view's tag. The String items of the list are never
 * read here.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

public class HomeFunctionAdapter extends MBaseAdapter<String> {
    /**
     * icons, titles and colors each hold twelve entries matched by index, so position 0 pairs
     * jiudian with the first title and danhaung. Any position of 12 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {R.mipmap.jiudian, R.mipmap.kaifangmen, R.mipmap.ruzhu1, R.mipmap.dingfang, R.mipmap.ruhumen1, R.mipmap.xuzhu1, R.mipmap.jiujin, R.mipmap.xiaqu, R.mipmap.tuifang, R.mipmap.bangren, R.mipmap.zhaomu, R.mipmap.baojie1};
    private String[] titles = {"精品酒店", "开房间门", "入住导航", "品质小区", "开入户门", "续住", "就近入住", "开小区门", "退  房", "帮人订房", "合作大营", "呼叫保洁",};
    private int[] colors = {R.color.danhaung, R.color.fense, R.color.danlan, R.color.danhaung, R.color.fense, R.color.danlan, R.color.danhaung, R.color.fense, R.color.danlan, R.color.danhaung, R.color.fense, R.color.danlan};

    public HomeFunctionAdapter(List<String> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_function, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.ivIcon.setImageResource(icons[position]);
        viewHolder.ivTitle.setText(titles[position]);
        // colors holds resource ids, so getColor first turns the id into a color value, and that
        // value becomes the background.
        viewHolder.layoutBg.setBackgroundColor(mActivity.getResources().getColor(colors[position]));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_title)
        TextView ivTitle;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

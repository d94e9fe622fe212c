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
import com.fenrebex.citysharehouse.bean.CloseHouseBean;
import com.fenrebex.citysharehouse.utils.Utilssss;

import java.util.List;

/**
 * Grid adapter for a room's facilities: each cell shows the facility icon above its title.
 */
public class CheckSingleDetailsConfigureAdapter extends MBaseAdapter<CloseHouseBean.FaciBean> {

    public CheckSingleDetailsConfigureAdapter(List<CloseHouseBean.FaciBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_check_configure, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CloseHouseBean.FaciBean bean = list.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        Utilssss.setImag(mActivity, bean.getImg(), viewHolder.ivIcon);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

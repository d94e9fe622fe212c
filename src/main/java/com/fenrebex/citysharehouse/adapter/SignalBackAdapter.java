/*
 * Shows each tag's title and copies its select flag into the view's selected state, so selection
 * lives in the beans and survives row recycling.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.SignalBean;

import java.util.List;

/**
 * Comment tags of the rating screen; a selected tag is drawn selected.
 */
public class SignalBackAdapter extends MBaseAdapter<SignalBean> {

    public SignalBackAdapter(Activity mActivity, List<SignalBean> list) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_signal, null);
        }
        TextView tvSignal = (TextView) convertView.findViewById(R.id.tv_signal);
        SignalBean signalBean = list.get(position);
        tvSignal.setText(signalBean.getTitle());
        // This is set on every bind, true or false, because a recycled view keeps the selected
        // state of the tag it last showed.
        tvSignal.setSelected(signalBean.isSelect());
        return convertView;
    }
}

/*
 * Shows the picked photo paths followed by one add cell, up to MAX photos; each photo's remove
 * button reports its position through the CallBack set by clickBtn.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

/**
 * Picked photos (local paths) with a remove button each, then an add cell while fewer than MAX.
 */
public class FeedBackImageAdapter extends MBaseAdapter<String> {

    /** The most photos the screens allow. */
    private static final int MAX = 3;
    /**
     * Null until clickBtn is called; it is read at click time, so setting it after rows exist
     * still takes effect.
     */
    private CallBack callBack;

    public FeedBackImageAdapter(Activity mActivity, List<String> list) {
        super(list, mActivity);
    }

    /** The remove button of a photo calls back with its position. */
    public void clickBtn(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // There is one extra add cell while below MAX: 2 photos give 3 cells with the add cell at
        // position 2, and 3 photos give 3 cells with no add cell.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_image, null);
            viewHolder = new ViewHolder();
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Positions inside the list are photos; the only position past it is the add cell, because
        // getCount adds at most one.
        if (position < list.size()) {
            Glide.with(mActivity).load(list.get(position)).placeholder(R.mipmap.banner_default).into(viewHolder.ivImage);
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            // The listener captures this call's position, so it is set again on every bind.
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.send(v, position);
                    }
                }
            });
        } else {
            // the add cell, after the last photo
            viewHolder.ivImage.setImageResource(R.mipmap.feedback_add);
            viewHolder.ivDelete.setVisibility(View.GONE);
            // Clearing the listener stops a recycled photo row from carrying its old remove action
            // into the add cell.
            viewHolder.ivDelete.setOnClickListener(null);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;
    }
}

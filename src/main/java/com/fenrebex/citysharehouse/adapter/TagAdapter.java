/*
 * Holds a list of items and shows each one as a text tag inflated from item_tag, with its text
 * taken from String.valueOf(item). onlyAddAll swaps in a new list and asks the attached layout to
 * redraw, and isSelectedPosition answers false for every row.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a FlowTagLayout: one text tag per item; none starts selected.
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Owned by the adapter and never reassigned, only cleared and refilled by onlyAddAll; it
     * starts empty, so getCount is 0 until the first fill.
     */
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; no per-item id is kept.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a fresh view. The root of item_tag must
        // be a TextView, or the cast throws.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag, parent, false);
        // String.valueOf turns a null item into the text "null" instead of throwing.
        textView.setText(String.valueOf(mDataList.get(position)));
        return textView;
    }

    /**
     * Shows exactly the given items (the old ones are replaced, so a repeated reply adds no duplicates).
     */
    public void onlyAddAll(List<T> datas) {
        // A null datas throws in addAll after the clear, which leaves the list empty.
        mDataList.clear();
        mDataList.addAll(datas);
        // Without this call the layout keeps drawing the old tags.
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}

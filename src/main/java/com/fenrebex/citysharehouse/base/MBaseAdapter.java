/*
 * Adapts a caller-owned list to a list view. The count and items come straight from that list, and
 * drawing is handed to the subclass's getXView with convertView passed through, so a subclass can
 * reuse rows.
 */
package com.fenrebex.citysharehouse.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrebex.citysharehouse.utils.SPUtils;

import java.util.List;

/**
 * Base of the list adapters: rows come from list, and each row's view from getXView().
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

    /**
     * Shared with the caller, not copied; changes the caller makes show up after
     * notifyDataSetChanged.
     */
    protected List<T> list;
    protected Activity mActivity;
    protected SPUtils spUtils;

    public MBaseAdapter(List<T> list, Activity mActivity) {
        this.list = list;
        this.mActivity = mActivity;
        spUtils = new SPUtils(mActivity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem throws on a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; no per-row id is kept.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getXView(position, convertView, parent);
    }

    public abstract View getXView(int position, View convertView, ViewGroup parent);
}

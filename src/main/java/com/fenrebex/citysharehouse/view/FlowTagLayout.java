package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tags out left to right, wrapping into rows (as FlowLayout does); tags can be picked
 * (none, one or many).
 */
public class FlowTagLayout extends FlowLayout {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter mAdapter;
    private DataSetObserver mObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    /** Selected state per tag position. */
    private SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One of FLOW_TAG_CHECKED_NONE, FLOW_TAG_CHECKED_SINGLE, FLOW_TAG_CHECKED_MULTI.
     */
    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * Shows one tag per adapter item and rebuilds them whenever the adapter's data changes.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                reloadData();
            }
        };
        mAdapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        mCheckedTagArray.clear();
        boolean hasSelected = false;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View childView = mAdapter.getView(i, null, this);
            boolean selected = false;
            if (mTagCheckMode != FLOW_TAG_CHECKED_NONE && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) {
                // Single mode keeps only the first tag the adapter asks for.
                selected = mTagCheckMode == FLOW_TAG_CHECKED_MULTI || !hasSelected;
                hasSelected |= selected;
            }
            mCheckedTagArray.put(i, selected);
            childView.setSelected(selected);
            addView(childView);
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(childView, position);
                }
            });
        }
    }

    private void onTagClick(View childView, int position) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, childView, position);
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        boolean selected = !mCheckedTagArray.get(position);
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && selected) {
            for (int i = 0; i < getChildCount(); i++) {
                mCheckedTagArray.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mCheckedTagArray.put(position, selected);
        childView.setSelected(selected);
        if (mOnTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (mCheckedTagArray.get(i)) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }
}

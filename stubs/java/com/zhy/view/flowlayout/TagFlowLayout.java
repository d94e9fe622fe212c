// Stand-in for TagFlowLayout (com.zhy:flowlayout-lib): a FlowLayout filled from a TagAdapter; a
// clicked tag goes to the OnTagClickListener and, unless that returns true, toggles its checked state.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Unlike the library, this stub has no max-select count, preselected list or OnSelectListener.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            MarginLayoutParams lp;
            if (tag.getLayoutParams() != null) {
                lp = new MarginLayoutParams(tag.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            container.addView(tag, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(container, lp);
        }
        bindClicks();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        bindClicks();
    }

    /** Tags take clicks only while a listener is set, so a layout without one leaves taps to its parent. */
    private void bindClicks() {
        for (int i = 0; i < getChildCount(); i++) {
            final TagView container = (TagView) getChildAt(i);
            final int position = i;
            // Here a layout without a listener has tags that cannot be tapped or checked, while
            // the library's tags toggle on a click even without one.
            if (mOnTagClickListener == null) {
                container.setOnClickListener(null);
                container.setClickable(false);
                continue;
            }
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null
                            && !mOnTagClickListener.onTagClick(container.getChildAt(0), position, TagFlowLayout.this)) {
                        container.toggle();
                    }
                }
            });
        }
    }

    /** Holds one tag view and carries its checked state, which the tag view duplicates for its drawables. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}

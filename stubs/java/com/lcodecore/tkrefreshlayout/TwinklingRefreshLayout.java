// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): pull the content down past
// the header to refresh, up past the footer to load more; finishRefreshing/finishLoadmore close them.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * Covers only part of the library's API: there is no setEnableRefresh, startLoadMore,
 * float-refresh or overscroll setting. Headers and footers report through this stub's own
 * PullView, where the library uses IHeaderView and IBottomView.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    /** Implemented by header and footer views to show the pull state. */
    public interface PullView {
        void onPull(float fraction);

        void onRunning();

        void onReset();
    }

    private static final int NONE = 0, DOWN = 1, UP = -1, CANCELLED = 2;

    private View header, footer;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing, loading;
    private int drag = NONE;
    private float downY, offset;
    private final int touchSlop;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHeaderView(new SinaRefreshView(context));
        setBottomView(new LoadingView(context));
    }

    public void setHeaderView(View view) {
        header = replace(header, view, Gravity.TOP);
    }

    public void setBottomView(View view) {
        footer = replace(footer, view, Gravity.BOTTOM);
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Shows the header as refreshing and calls onRefresh, as a pull past the header does. */
    public void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        animateTo(threshold(header));
        state(header, 2, 1);
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (drag == DOWN) drag = CANCELLED;
        if (offset > 0) animateTo(0);
    }

    public void finishLoadmore() {
        loading = false;
        if (drag == UP) drag = CANCELLED;
        if (offset < 0) animateTo(0);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) removeView(old);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(INVISIBLE);
        return view;
    }

    /** The scrolling child: the first one that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    private float threshold(View v) {
        return v.getHeight() > 0 ? v.getHeight() : 60 * getResources().getDisplayMetrics().density;
    }

    /** Which way a move of dy may start a pull, NONE if the content can still scroll that way. */
    private int direction(float dy) {
        if (refreshing || loading) return NONE;
        View c = content();
        if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))) return DOWN;
        if (dy < -touchSlop && enableLoadmore && (c == null || !c.canScrollVertically(1))) return UP;
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == NONE) {
            drag = direction(ev.getY() - downY);
            return drag != NONE;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (drag == NONE) drag = direction(dy);
                if (drag == DOWN) {
                    float max = 2 * threshold(header);
                    move(Math.max(0, Math.min(max, dy / 2)));
                    if (listener != null) listener.onPullingDown(this, offset / threshold(header));
                } else if (drag == UP) {
                    float max = 2 * threshold(footer);
                    move(Math.min(0, Math.max(-max, dy / 2)));
                    if (listener != null) listener.onPullingUp(this, -offset / threshold(footer));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    private void release() {
        int d = drag;
        drag = NONE;
        if (d == DOWN && offset >= threshold(header)) {
            startRefresh();
        } else if (d == UP && -offset >= threshold(footer)) {
            loading = true;
            animateTo(-threshold(footer));
            state(footer, 2, 1);
            if (listener != null) listener.onLoadMore(this);
        } else if (d != NONE) {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                move((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Shifts the content by off pixels (positive: pulled down) and shows the matching header or footer. */
    private void move(float off) {
        offset = off;
        View c = content();
        if (c != null) c.setTranslationY(off);
        header.setVisibility(off > 0 ? VISIBLE : INVISIBLE);
        header.setTranslationY(off - header.getHeight());
        footer.setVisibility(off < 0 ? VISIBLE : INVISIBLE);
        footer.setTranslationY(footer.getHeight() + off);
        if (off == 0) {
            state(header, 0, 0);
            state(footer, 0, 0);
        } else if (!refreshing && !loading) {
            View v = off > 0 ? header : footer;
            state(v, 1, Math.abs(off) / threshold(v));
        }
    }

    /** Tells a header or footer that implements PullView: 0 reset, 1 pulled by fraction, 2 running. */
    private static void state(View v, int what, float fraction) {
        if (!(v instanceof PullView)) return;
        PullView p = (PullView) v;
        if (what == 0) p.onReset();
        else if (what == 1) p.onPull(fraction);
        else p.onRunning();
    }
}

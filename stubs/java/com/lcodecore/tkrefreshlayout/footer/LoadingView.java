// Stand-in for tkrefreshlayout's LoadingView (com.lcodecore:tkrefreshlayout): the load-more footer,
// a spinner while loading.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class LoadingView extends FrameLayout implements TwinklingRefreshLayout.PullView {

    private final ProgressBar progress;

    public LoadingView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (50 * dp));
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams((int) (30 * dp), (int) (30 * dp), Gravity.CENTER));
    }

    @Override
    public void onPull(float fraction) {
        progress.setAlpha(Math.min(1f, fraction));
    }

    @Override
    public void onRunning() {
        progress.setAlpha(1f);
    }

    @Override
    public void onReset() {
        progress.setAlpha(0f);
    }
}

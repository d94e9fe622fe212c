// Stand-in for tkrefreshlayout's SinaRefreshView (com.lcodecore:tkrefreshlayout): the header with
// an arrow and a "pull / release / refreshing" text.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The three captions are fixed here, while the library's view lets them be changed through
 * setPullDownStr, setReleaseRefreshStr and setRefreshingStr.
 */
public class SinaRefreshView extends FrameLayout implements TwinklingRefreshLayout.PullView {

    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        arrow = new ImageView(context);
        row.addView(arrow, new LinearLayout.LayoutParams((int) (20 * dp), (int) (20 * dp)));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        row.addView(progress, new LinearLayout.LayoutParams((int) (20 * dp), (int) (20 * dp)));
        text = new TextView(context);
        text.setPadding((int) (10 * dp), 0, 0, 0);
        row.addView(text);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (60 * dp), Gravity.CENTER));
        onReset();
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    @Override
    public void onPull(float fraction) {
        arrow.setRotation(fraction < 1 ? 0 : 180);
        text.setText(fraction < 1 ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onRunning() {
        arrow.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public void onReset() {
        arrow.setVisibility(VISIBLE);
        arrow.setRotation(0);
        progress.setVisibility(GONE);
        text.setText("下拉刷新");
    }
}

package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows up to nine images from URLs in rows of three square cells (the pictures of a comment).
 */
public class NineGridTestLayout extends LinearLayout {

    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Rebuilds the grid from urls; an empty list hides it. The list is read at once, not kept. */
    public void setUrlList(List<String> urls) {
        removeAllViews();
        int count = Math.min(urls.size(), MAX);
        setVisibility(count == 0 ? GONE : VISIBLE);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFDDDDDD);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, gap, gap, 0);
            row.addView(imageView, params);
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
        }
    }
}

// Stands in for Baidu's map SDK (the map service and its native renderer can't be had here).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds a BaiduMap; its children are the (blank) map surface, the zoom controls and the scale bar. */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private final View zoomControls;
    private final View scaleControl;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        zoomControls = new View(context);
        addView(zoomControls);
        scaleControl = new View(context);
        addView(scaleControl);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? VISIBLE : GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Empty here; Baidu's MapView releases its map renderer here.
     */
    public void onDestroy() {
    }
}

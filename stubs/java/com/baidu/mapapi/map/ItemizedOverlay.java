// Stands in for Baidu's map SDK (the map service and its native renderer can't be had here).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A group of markers; they go onto the map view's BaiduMap when there is one. */
public class ItemizedOverlay {
    private final MapView mapView;
    private final List<OverlayOptions> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        this.mapView = mapView;
    }

    public void addItem(OverlayOptions item) {
        items.add(item);
        if (mapView != null) {
            mapView.getMap().addOverlay(item);
        }
    }

    public void removeAll() {
        if (mapView != null) {
            mapView.getMap().overlays.removeAll(items);
        }
        items.clear();
    }
}

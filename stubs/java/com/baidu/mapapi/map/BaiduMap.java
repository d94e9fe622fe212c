// Stands in for Baidu's map SDK (the map service and its native renderer can't be had here).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map behind a MapView: it keeps the overlays and markers added to it and the marker listener that the
 * app sets, draws nothing, and lets a run tap a marker as a finger would on the real map.
 */
public class BaiduMap {
    final List<OverlayOptions> overlays = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    /** The overlays and markers now on the map (for tests). */
    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Taps the marker that the overlay at the index shows; false when nothing handles it. */
    public boolean tapMarker(int index) {
        return markerClickListener != null
                && markerClickListener.onMarkerClick(new Marker(((MarkerOptions) overlays.get(index)).getPosition()));
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    /**
     * Empty here; Baidu's map moves its view to the update.
     */
    public void animateMapStatus(MapStatusUpdate update) {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}

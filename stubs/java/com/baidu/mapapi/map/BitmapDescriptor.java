// Stands in for Baidu's map SDK (the map service and its native renderer can't be had here).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** A marker image: a resource id or a bitmap. */
public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}

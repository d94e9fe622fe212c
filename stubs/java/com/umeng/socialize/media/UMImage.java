// Stands in for Umeng's share SDK (no share target app or share service can be had here):
// a share ends as the SDK ends it when the target app is not installed.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public CompressStyle compressStyle;
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public enum CompressStyle {
        SCALE
    }
}

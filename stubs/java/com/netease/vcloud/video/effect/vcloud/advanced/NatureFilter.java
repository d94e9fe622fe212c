// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud.advanced;

import android.content.Context;

import com.netease.vcloud.video.effect.vcloud.advanced.gpuimage.ImageFilter;

public class NatureFilter extends ImageFilter {

    public NatureFilter(Context context) {
    }
}

// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud.advanced.gpuimage;

public class ImageFilter {
    private float level;

    public void setLevel(float level) {
        this.level = level;
    }
}

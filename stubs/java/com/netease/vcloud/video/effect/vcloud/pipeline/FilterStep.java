// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud.pipeline;

import com.netease.vcloud.video.effect.vcloud.advanced.gpuimage.ImageFilter;

public class FilterStep implements RenderStep {
    private final ImageFilter filter;

    public FilterStep(ImageFilter filter) {
        this.filter = filter;
    }
}

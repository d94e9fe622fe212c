// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud.advanced;

import android.content.Context;

import com.netease.vcloud.video.effect.vcloud.advanced.gpuimage.ImageFilter;
import com.netease.vcloud.video.effect.vcloud.pipeline.FilterStep;
import com.netease.vcloud.video.effect.vcloud.pipeline.RenderStep;
import com.netease.vcloud.video.effect.vcloud.pipeline.StepChain;

import java.util.Collections;

/** Brightness, contrast, saturation, hue and sharpness, as one filter. */
public class ColorAdjustFilter extends ImageFilter {
    private float brightness;
    private float contrast;
    private float saturation;
    private float hue;
    private float sharpen;

    public ColorAdjustFilter(Context context) {
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
    }

    public StepChain getStepChain() {
        return new StepChain(Collections.<RenderStep>singletonList(new FilterStep(this)));
    }
}

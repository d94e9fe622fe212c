// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect;

import android.content.Context;

public abstract class VideoEffect {

    public enum FilterType {
        none, whiten, tender, pixar, healthy, fairytale, nature, brooklyn, calm, clean
    }

    /** Format of a camera frame buffer. */
    public enum DataFormat {
        NV21
    }

    public abstract boolean filterInit(Context context);

    public abstract boolean filterInitWithoutGLContext(Context context);

    public abstract void filterUnInit();

    public abstract void setFilterType(FilterType type);

    public abstract void setFilterLevel(float level);

    public abstract void setBeautyLevel(int beautyLevel);

    public abstract void setBrightness(float brightness);

    public abstract void setContrast(float contrast);

    public abstract void setSaturation(float saturation);

    public abstract void setHue(float hue);

    public abstract void setSharpen(float sharpen);

    public abstract byte[] filterBufferToRGBA(DataFormat dataFormat, byte[] data, int width, int height);

    public abstract byte[] filterTextureToRGBA(int textureId, int width, int height);

    public abstract void cameraSwitchDown();

    public abstract int filterTexture(int textureId, int width, int height);
}

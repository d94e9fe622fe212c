// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud.core;

import android.opengl.EGLContext;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.pipeline.StepChain;

public class GlRenderer {
    private StepChain stepChain;

    public GlRenderer(EGLContext sharedContext) {
    }

    public void setStepChain(StepChain stepChain) {
        this.stepChain = stepChain;
    }

    public byte[] processBuffer(VideoEffect.DataFormat dataFormat, byte[] data, int width, int height) {
        return data;
    }

    /** No texture can be read back here: a blank RGBA frame. */
    public byte[] textureToRgba(int textureId, int width, int height) {
        return new byte[width * height * 4];
    }

    public int processTexture(int textureId, int width, int height) {
        return textureId;
    }

    public void onCameraSwitch() {
    }

    public void release() {
        stepChain = null;
    }
}

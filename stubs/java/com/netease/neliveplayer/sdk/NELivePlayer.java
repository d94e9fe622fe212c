// Stands in for NetEase's live player SDK (no stream or video decoder can be had here).
package com.netease.neliveplayer.sdk;

import android.view.SurfaceHolder;

/** The player that a render view's surface is bound to; it decodes and shows nothing. */
public abstract class NELivePlayer {

    public static NELivePlayer create() {
        return new NELivePlayer() {
        };
    }

    public void setDataSource(String path) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void start() {
    }

    public void release() {
    }
}

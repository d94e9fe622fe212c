// Stands in for NetEase's live capture SDK (no camera, stream or push server can be had here).
package com.netease.LSMediaCapture;

import android.content.Context;
import android.view.SurfaceView;

/** The capture: its preview and push do nothing, as no camera or push server is here. */
public class lsMediaCapture {

    public enum StreamType {
        AV
    }

    public enum FormatType {
        RTMP
    }

    public enum VideoQuality {
        SUPER
    }

    public lsMediaCapture(Context context) {
    }

    public void startVideoPreview(SurfaceView view, boolean frontCamera) {
    }

    public void startLiveStreaming(String pushUrl) {
    }

    public void stopLiveStreaming() {
    }

    public void stopVideoPreview() {
    }

    public void destroyVideoPreview() {
    }

    public void uninitLsMediaCapture(boolean uninitVideo) {
    }
}

// Stands in for NetEase's live capture SDK (no camera, stream or push server can be had here).
package com.netease.LSMediaCapture;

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
}

// Stands in for NetEase's live player SDK (no stream or video decoder can be had here).
package com.netease.neliveplayer.sdk;

/** The player that a render view's surface is bound to. */
public abstract class NELivePlayer {
}

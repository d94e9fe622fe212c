/*
 * On any message, ignoring its contents, calls pub.dispatchPending with the shared static key and
 * the owner's current pendingCode.
 */
package com.dh.bluelock.pub;

import android.os.Handler;
import android.os.Message;

/**
 * 发送消息处理
 */
final class  PubMessageForwarder extends Handler {
    final BlueLockPub pub;
    PubMessageForwarder(BlueLockPub blueLockPub) {
        pub = blueLockPub;
    }

    @Override
    public final void handleMessage(Message msg) {
        pub.dispatchPending(BlueLockPub.pendingMessageKey, pub.pendingCode);
    }
}

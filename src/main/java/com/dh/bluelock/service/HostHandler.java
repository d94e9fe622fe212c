package com.dh.bluelock.service;

import android.os.Handler;
import android.os.Message;

/** Brings the GATT events of the service onto its own thread and hands them to dispatchEvent. */
final class HostHandler extends Handler {
    final BluetoothBoardService service;

    /**
     * With no Looper given, the Handler uses the constructing thread's looper, so it must be built
     * on a thread that has one.
     */
    HostHandler(BluetoothBoardService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String or null.
        service.dispatchEvent(msg.what, (String) msg.obj);
    }
}

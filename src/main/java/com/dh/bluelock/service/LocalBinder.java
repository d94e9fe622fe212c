package com.dh.bluelock.service;

import android.os.Binder;

/** Hands the bound BluetoothBoardService to a client in the same process. */
public class LocalBinder extends Binder {
    final BluetoothBoardService service;

    LocalBinder(BluetoothBoardService service) {
        this.service = service;
    }

    public BluetoothBoardService getService() {
        return service;
    }
}

package com.dh.bluelock.imp;

import com.dh.bluelock.callback.BlueLockPubCallBack;

import java.util.List;

/** What the app uses of the lock library: scanning, the lock mode and result listeners. */
public interface BlueLockPubImp {
    /**
     * Mode 2 opens one given lock, mode 3 opens the first nearby lock of devices (LEDevice with
     * id, address and password). With needCmpRssi a lock matches only at or above its rssi.
     */
    void setLockMode(int mode, List devices, boolean needCmpRssi);

    /** Scans for locks for the given milliseconds; listeners get scanDeviceEndCallBack after it. */
    void scanDevice(int millis);

    /**
     * In BlueLockPub this ends a running scan at once and still reports scanDeviceEndCallBack(0);
     * with no scan running it does nothing.
     */
    void stopScanDevice();

    /**
     * A listener added twice is kept once, and listeners are called in no fixed order.
     */
    void addResultCallBack(BlueLockPubCallBack callBack);

    /**
     * A null listener is ignored.
     */
    void removeResultCallBack(BlueLockPubCallBack callBack);
}

package com.dh.bluelock.imp;

import com.dh.bluelock.object.LEDevice;

/** Opens a lock in one step: scan, connect, send the open command, disconnect. */
public interface OneKeyInterface {
    /**
     * Opens the given lock, or with a null device the first nearby lock of the list given to
     * setLockMode. The result reaches the listeners through openCloseDeviceCallBack.
     */
    void oneKeyOpenDevice(LEDevice device, String deviceId, String devicePsw);
}

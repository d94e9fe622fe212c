/*
 * Declares the events the lock library reports back, one method per operation, on top of those in
 * BlueLockPubCallBackExt. Every method except scanDeviceCallBack takes the result status as its
 * first argument. scanDeviceCallBack has the status second, after the device found.
 */
package com.dh.bluelock.callback;

import com.dh.bluelock.object.LEDevice;

public interface BlueLockPubCallBack extends BlueLockPubCallBackExt {
    void addPaswdAndCardKeyCallBack(int status);

    void adjustSensitivityCallBack(int status);

    void configServerCallBack(int status);

    void configWifiCallBack(int status);

    /**
     * connectionState arrives together with status, as it does for the disconnect event.
     */
    void connectDeviceCallBack(int status, int connectionState);

    void connectingDeviceCallBack(int status);

    void deletePaswdAndCardKeyCallBack(int status);

    void disconnectDeviceCallBack(int status, int connectionState);

    void initDevicePasswordCallBack(int status);

    void modifyDeviceNamCallBack(int status);

    void modifyDevicePasswordCallBack(int status);

    void onBleInit(int status);

    /**
     * deviceIds is varargs, so a caller may report no ids, one id or several.
     */
    void openCloseDeviceCallBack(int status, int operation, String... deviceIds);

    void readClockCallBack(int status, int year, int month, int day, int hour, int minute, int second);

    void readDeviceConfigCallBack(int status, int timeoutSec, int retry, int period, int offset);

    /**
     * This overloads the previous method with one more trailing int, so implementers must provide
     * both.
     */
    void readDeviceConfigCallBack(int status, int timeoutSec, int retry, int period, int offset, int extra);

    void readDeviceInfoCallBack(int status, String deviceId, int flags);

    void readInputStatusCallBack(int status, int inputStatus);

    void readPaswdAndCardKeyCallBack(int status, int total, int index, String pwds, int keyType);

    void readVerInfoCallBack(int status, String hardwareVer, String softVer, int blVer);

    void registeDeviceCallBack(int status);

    void resetDeviceCallBack(int status);

    void scanDeviceCallBack(LEDevice device, int status, int rssi);

    /**
     * Reported when a scan pass ends, separately from the per-device scan events.
     */
    void scanDeviceEndCallBack(int status);

    void servicefoundCallBack(int status, int found);

    void setClockCallBack(int status);

    void setDeviceConfigCallBack(int status);
}

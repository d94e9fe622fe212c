package com.dh.bluelock.object;

/**
 * A lock seen by a scan or known from a key: its advertised name starts with two hex digits of
 * device type followed by the eight hex digits of its device id.
 */
public class LEDevice {
    private String deviceName;
    private String deviceAddr;
    /**
     * For a scanned lock, characters 2 to 9 of the name; oneKeyOpenDevice overwrites it with the
     * id it is given.
     */
    private String deviceId;
    /**
     * For a scanned lock, the first two characters of the name.
     */
    private String deviceType;
    /**
     * Set by oneKeyOpenDevice; toString leaves it out.
     */
    private String devicePsw;
    /**
     * connectDeviceWithUser opens the lock as this user.
     */
    private String userId;
    /**
     * The scan's signal strength in dBm; ScannedDeviceComparator puts the largest first.
     */
    private int rssi;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDevicePsw() {
        return devicePsw;
    }

    public void setDevicePsw(String devicePsw) {
        this.devicePsw = devicePsw;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "LEDevice{name=" + deviceName + ", addr=" + deviceAddr + ", id=" + deviceId
                + ", type=" + deviceType + ", rssi=" + rssi + "}";
    }
}

/*
 * Provides an adapter for the lock callbacks. Each event method from both callback interfaces gets
 * an empty body except openCloseDeviceCallBack, which stays abstract, so a subclass overrides that
 * one plus only the events it needs. It also carries state shared with subclasses: the library
 * handle, the list of known devices, the current device and a few flags. The Context constructor
 * obtains the library handle and the no-argument one leaves it null, so subclasses that call the
 * library need the Context form.
 */
package com.dh.bluelock.imp;

import android.content.Context;

import com.dh.bluelock.callback.BlueLockPubCallBack;
import com.dh.bluelock.callback.BlueLockPubCallBackExt;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;

import java.util.List;

public abstract class BlueLockPubCallBackBase implements BlueLockPubCallBack, BlueLockPubCallBackExt {
    /**
     * Set only by the Context constructor, from BlueLockPub.bleLockInit; it stays null after the
     * no-argument constructor.
     */
    protected BlueLockPub blckPub;
    /**
     * This is a raw list, and subclasses cast its items to LEDevice.
     */
    protected List deviceList;
    protected LEDevice leDev;
    protected Context mContext;
    /**
     * When true, BlueLockScanCallBack accepts a scanned device only if its RSSI is at least the
     * value stored for the matching known device.
     */
    protected boolean needCmpRssi;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    protected int operateLockMode;
    /**
     * True only after the no-argument constructor or setValid(true); the Context constructor
     * leaves it false.
     */
    private boolean isValid;

    public BlueLockPubCallBackBase(Context context) {
        this.mContext = context;
        this.blckPub = BlueLockPub.bleLockInit(this.mContext);
    }

    public BlueLockPubCallBackBase() {
        this.isValid = true;
    }

    public int getOperateLockMode() {
        return this.operateLockMode;
    }

    public void setOperateLockMode(int operateLockMode) {
        this.operateLockMode = operateLockMode;
    }

    public List getDeviceList() {
        return this.deviceList;
    }

    public void setDeviceList(List deviceList) {
        this.deviceList = deviceList;
    }

    public boolean isNeedCmpRssi() {
        return this.needCmpRssi;
    }

    public void setNeedCmpRssi(boolean needCmpRssi) {
        this.needCmpRssi = needCmpRssi;
    }

    /**
     * Being abstract, this forces every concrete subclass to handle open/close results, including
     * the failure that the scan logic in BlueLockScanCallBack reports through it.
     */
    public abstract void openCloseDeviceCallBack(int status, int operation, String... deviceIds);

    /**
     * From here on the event methods have empty bodies, so overriding any one of them adds
     * behaviour without affecting the others.
     */
    public void scanDeviceCallBack(LEDevice device, int status, int rssi) {
    }

    public void scanDeviceEndCallBack(int status) {
    }

    public void connectingDeviceCallBack(int status) {
    }

    public void connectDeviceCallBack(int status, int connectionState) {
    }

    public void disconnectDeviceCallBack(int status, int connectionState) {
    }

    public void servicefoundCallBack(int status, int found) {
    }

    public void registeDeviceCallBack(int status) {
    }

    public void initDevicePasswordCallBack(int status) {
    }

    public void modifyDevicePasswordCallBack(int status) {
    }

    public void modifyDeviceNamCallBack(int status) {
    }

    public void resetDeviceCallBack(int status) {
    }

    public void setDeviceConfigCallBack(int status) {
    }

    public void readInputStatusCallBack(int status, int inputStatus) {
    }

    public void readDeviceConfigCallBack(int status, int timeoutSec, int retry, int period, int offset) {
    }

    public void readDeviceConfigCallBack(int status, int timeoutSec, int retry, int period, int offset, int extra) {
    }

    public void adjustSensitivityCallBack(int status) {
    }

    public void configServerCallBack(int status) {
    }

    public void configWifiCallBack(int status) {
    }

    public void onBleInit(int status) {
    }

    public void setClockCallBack(int status) {
    }

    public void readClockCallBack(int status, int year, int month, int day,
                                  int hour, int minute, int second) {
    }

    public void readVerInfoCallBack(int status, String hardwareVer, String softVer, int blVer) {
    }

    public void addPaswdAndCardKeyCallBack(int status) {
    }

    public void deletePaswdAndCardKeyCallBack(int status) {
    }

    public void readPaswdAndCardKeyCallBack(int status, int total, int index, String pwds, int keyType) {
    }

    public void readDeviceInfoCallBack(int status, String deviceId, int flags) {
    }

    /**
     * Subclasses assign leDev themselves when they pick a device; this setter lets callers preset
     * or clear it.
     */
    public LEDevice getLeDevice() {
        return this.leDev;
    }

    public void setLeDevice(LEDevice leDevice) {
        this.leDev = leDevice;
    }

    @Override
    public void setGPRSAPNCallBack(int status) {

    }

    @Override
    public void readGPRSAPNCallBack(int status, String apn) {

    }

    @Override
    public void readDeviceUnitCallBack(int status, String communityCode, String unitCode) {

    }

    @Override
    public void readDeviceUnitCallBack(int status, String s1, String s2, String s3, String s4, String s5) {

    }

    @Override
    public void confDeviceIdAndUnitCallBack(int status) {

    }

    @Override
    public void readCommunityUnitCallBack(int status, int unitCount, int index, List units) {

    }

    @Override
    public void confCommunityUnitCallBack(int status) {

    }

    @Override
    public void delCommunityUnitCallBack(int status) {

    }

    @Override
    public void readLoraLockConfCallBack(int status, int autoLock, int defaultLocked, int passwordEnabled, int lockSoundEnabled, int savePassword) {

    }

    @Override
    public void setLoraLockConfCallBack(int status) {

    }

    @Override
    public void setLoraSlaveListCallBack(int status) {

    }

    @Override
    public void configWifiHeartBeatCallBack(int status) {

    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    @Override
    public void readLockRecordCallBack(int status, int totalNum, int unReadNum, List recordList) {

    }

    @Override
    public void delLockRecordCallBack(int status)
    {

    }

    @Override
    public void setDefaultDeviceCallBack(int status)
    {

    }

    public void flashAddKeyCallBack(int status){

    }

    public void flashDeleteKeyCallBack(int status){

    }

    public void flashReadKeyWithIndexCallBack(int status){

    }
}

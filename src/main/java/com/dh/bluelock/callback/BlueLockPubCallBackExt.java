/*
 * Declares the result methods for the later lock operations. Each passes the lock's status first.
 * The read methods add what was read: an APN, unit codes, a page of community units with its count
 * and index, or a page of lock records with the total and unread counts.
 */
package com.dh.bluelock.callback;

import java.util.List;

/** Results of the lock operations that came after the first set of BlueLockPubCallBack. */
public interface BlueLockPubCallBackExt {
    void setGPRSAPNCallBack(int status);

    void readGPRSAPNCallBack(int status, String apn);

    void readDeviceUnitCallBack(int status, String communityCode, String unitCode);

    /**
     * This overloads the two-code read with five strings; any implementer has to provide both
     * forms.
     */
    void readDeviceUnitCallBack(int status, String s1, String s2, String s3, String s4, String s5);

    void confDeviceIdAndUnitCallBack(int status);

    void readCommunityUnitCallBack(int status, int unitCount, int index, List units);

    void confCommunityUnitCallBack(int status);

    void delCommunityUnitCallBack(int status);

    void readLoraLockConfCallBack(int status, int autoLock, int defaultLocked, int passwordEnabled, int lockSoundEnabled, int savePassword);

    void setLoraLockConfCallBack(int status);

    void setLoraSlaveListCallBack(int status);

    void configWifiHeartBeatCallBack(int status);

    void readLockRecordCallBack(int status, int totalNum, int unReadNum, List recordList);

    void delLockRecordCallBack(int status);

    void setDefaultDeviceCallBack(int status);

    void flashAddKeyCallBack(int status);

    void flashDeleteKeyCallBack(int status);

    void flashReadKeyWithIndexCallBack(int status);
}

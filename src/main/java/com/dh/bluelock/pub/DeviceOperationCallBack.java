/*
 * Runs one pending lock operation across an asynchronous Bluetooth exchange. Callers fill the
 * fields through the setters and an operation type. When service discovery on the connected device
 * succeeds, servicefoundCallBack sends the matching command through the BlueLockPub publisher.
 * Most result callbacks then disconnect the device and clear the device field, so the exchange
 * ends once. Two flows keep talking to the device instead: key reading asks for the next index
 * until the last entry arrives, and device-info reading can send a clock command built from the
 * local time.
 */
package com.dh.bluelock.pub;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.service.BluetoothBoardService;
import com.dh.bluelock.util.AccessCodes;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class DeviceOperationCallBack extends BlueLockPubCallBackBase {
    /**
     * Publisher that sends every command and owns the connection, the handler and the board
     * service used by the callbacks below.
     */
    final BlueLockPub pub;
    /**
     * The five config values are sent by operation 11. Both readDeviceConfigCallBack overloads
     * overwrite the first four on a 0 status, so a read followed by a write resends the values
     * just read unless the setters change them first.
     */
    private int configTimeout;
    private int configRetry;
    private int configPeriod;
    private int configOffset;
    private int configExtra;
    private String operatorCode;
    /**
     * Selects the command in servicefoundCallBack. The values 13, 18, 26 to 31, and anything below
     * 1 or above 49, match no case and send nothing.
     */
    private int operationType;
    private String newDeviceName;
    private String userCode;
    private String userId;
    private String userSign;
    /**
     * Read only by operation 16; the second constructor does not fill this field.
     */
    private int openMode;
    private int keyType;
    private String keyData;
    private int validFrom;
    private int validTo;
    private int keyPrivilege;
    private int deleteKeyType;
    private int unlockMode;
    private String newPassword;
    private Date clockTime;
    private Date startDate;
    private Date endDate;
    private int[] serverAddress;
    private int serverPort;
    private String apn;
    private String registerCode;
    private int beginHour;
    private int beginMinute;
    private int endHour;
    private int endMinute;
    private String alias;
    private int heartBeatPeriod;
    private int heartBeatCount;
    private int ibeaconMajor;
    private int ibeaconMinor;
    private int ibeaconTxPower;
    private int ibeaconInterval;
    private String ibeaconUuid;
    private int authValue;
    private int startIndex;
    private int endIndex;
    private String flashKey;
    private int keyIndex;
    private List timeSegments;
    private List weekDays;
    private List holidays;
    private List keyList;
    private List codeList;
    private List levelList;
    /**
     * Start index for operation 6, then the last index reported by the device while a key read is
     * looping.
     */
    private int readIndex;
    private int readTotal;
    /**
     * Target of the current operation. Most completion callbacks null it after disconnecting, so a
     * repeated reply does not disconnect twice, and setLeDevice must supply a device before the
     * next operation.
     */
    private LEDevice device;
    /**
     * When true, a device-info reply is followed by a clock command instead of a disconnect.
     */
    private boolean syncClock;

    /**
     * Clears the key-read paging so a new read starts from index 0 unless setReadIndex is called
     * afterwards.
     */
    private void resetProgress() {
        this.readIndex = 0;
        this.readTotal = 0;
    }

    /**
     * Defaults to operation 4, a device-info read, so an object built this way reads the device
     * info once the service is found.
     */
    public DeviceOperationCallBack(BlueLockPub pub, LEDevice device, String operatorCode) {
        this.pub = pub;
        this.device = device;
        this.operatorCode = operatorCode;
        this.operationType = 4;
        resetProgress();
    }

    /**
     * The last argument becomes the operation type, not the openMode field. For example, passing 3
     * makes servicefoundCallBack call openDeviceExt with the given user code and sign.
     */
    public DeviceOperationCallBack(BlueLockPub pub, LEDevice device, String operatorCode, String userCode, String userSign, int openMode) {
        this.pub = pub;
        this.device = device;
        this.operatorCode = operatorCode;
        this.userCode = userCode;
        this.userSign = userSign;
        this.operationType = openMode;
        resetProgress();
    }

    public final void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public final void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public final void setNewDeviceName(String newDeviceName) {
        this.newDeviceName = newDeviceName;
    }

    /**
     * Used by operations 2, 3, 5, 7 and 37.
     */
    public final void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Used only by operation 2.
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Used by operations 3 and 10.
     */
    public final void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public final void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    /**
     * Used by operations 5 and 37.
     */
    public final void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public final void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public final void setValidFrom(int validFrom) {
        this.validFrom = validFrom;
    }

    public final void setValidTo(int validTo) {
        this.validTo = validTo;
    }

    public final void setKeyPrivilege(int keyPrivilege) {
        this.keyPrivilege = keyPrivilege;
    }

    public final void setDeleteKeyType(int deleteKeyType) {
        this.deleteKeyType = deleteKeyType;
    }

    public final void setUnlockMode(int unlockMode) {
        this.unlockMode = unlockMode;
    }

    /**
     * Used by operation 8 to change the password and by operation 45 to set the initial one.
     */
    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Required for operation 25. A null date makes Calendar.setTime throw when the command is
     * built.
     */
    public final void setClockTime(Date clockTime) {
        this.clockTime = clockTime;
    }

    /**
     * Start and end dates are passed unchanged to operation 37.
     */
    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Operation 32 reads indexes 0 to 3, so the array must hold at least four entries.
     */
    public final void setServerAddress(int[] serverAddress) {
        this.serverAddress = serverAddress;
    }

    public final void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public final void setApn(String apn) {
        this.apn = apn;
    }

    public final void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public final void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public final void setBeginMinute(int beginMinute) {
        this.beginMinute = beginMinute;
    }

    public final void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public final void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final void setHeartBeatPeriod(int heartBeatPeriod) {
        this.heartBeatPeriod = heartBeatPeriod;
    }

    public final void setHeartBeatCount(int heartBeatCount) {
        this.heartBeatCount = heartBeatCount;
    }

    public final void setIbeaconMajor(int ibeaconMajor) {
        this.ibeaconMajor = ibeaconMajor;
    }

    public final void setIbeaconMinor(int ibeaconMinor) {
        this.ibeaconMinor = ibeaconMinor;
    }

    public final void setIbeaconTxPower(int ibeaconTxPower) {
        this.ibeaconTxPower = ibeaconTxPower;
    }

    public final void setIbeaconInterval(int ibeaconInterval) {
        this.ibeaconInterval = ibeaconInterval;
    }

    public final void setIbeaconUuid(String ibeaconUuid) {
        this.ibeaconUuid = ibeaconUuid;
    }

    public final void setAuthValue(int authValue) {
        this.authValue = authValue;
    }

    /**
     * Used as the range start by operation 40 and as the single index by operation 42.
     */
    public final void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public final void setFlashKey(String flashKey) {
        this.flashKey = flashKey;
    }

    public final void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    /**
     * Time segments, week days and holidays are passed together to operation 17 with keyIndex.
     */
    public final void setTimeSegments(List timeSegments) {
        this.timeSegments = timeSegments;
    }

    public final void setWeekDays(List weekDays) {
        this.weekDays = weekDays;
    }

    public final void setHolidays(List holidays) {
        this.holidays = holidays;
    }

    /**
     * Passed whole to operation 39.
     */
    public final void setKeyList(List keyList) {
        this.keyList = keyList;
    }

    /**
     * Operation 44 sends only the first element, cast to String. Operation 49 sends the whole
     * list.
     */
    public final void setCodeList(List codeList) {
        this.codeList = codeList;
    }

    /**
     * Operations 41 and 46 read only the first element, cast to Integer, so the list must not be
     * empty. Operation 47 sends the whole list.
     */
    public final void setLevelList(List levelList) {
        this.levelList = levelList;
    }

    /**
     * Sets the first index requested by operation 6.
     */
    public final void setReadIndex(int readIndex) {
        this.readIndex = readIndex;
    }

    public final void setConfigTimeout(int configTimeout) {
        this.configTimeout = configTimeout;
    }

    public final void setConfigRetry(int configRetry) {
        this.configRetry = configRetry;
    }

    public final void setConfigPeriod(int configPeriod) {
        this.configPeriod = configPeriod;
    }

    public final void setConfigOffset(int configOffset) {
        this.configOffset = configOffset;
    }

    /**
     * A value of 0 or more makes operation 11 use the extended config command. The field starts at
     * 0, so the plain command is sent only after a negative value is set here.
     */
    public final void setConfigExtra(int configExtra) {
        this.configExtra = configExtra;
    }

    /**
     * Read by readDeviceInfoCallBack to choose between disconnecting and sending the clock.
     */
    public final void setSyncClock(boolean syncClock) {
        this.syncClock = syncClock;
    }

    /**
     * Sends exactly one command per successful discovery, built from the stored fields. Most cases
     * pass both the device object and its id, so the device must not be null here. Cases 35 to 49,
     * except 45 and 46, go through the static BlueLockPub.access$ methods with the publisher and
     * the device id instead of the device object.
     */
    @Override
    public final void servicefoundCallBack(int status, int found) {
        // The command is only sent when the status is 0 and found is 1. Any other combination
        // leaves the connection idle and sends nothing.
        if (status == 0 && found == 1) {
            switch (this.operationType) {
                case 1:
                    this.pub.openDevice(this.device, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 2:
                    this.pub.openDeviceUserId(this.device, this.device.getDeviceId(), this.operatorCode, this.userCode, this.userId);
                    return;
                case 3:
                    this.pub.openDeviceExt(this.device, this.userCode, this.userSign);
                    return;
                case 4:
                    this.pub.readDeviceInfo(this.device, this.operatorCode);
                    return;
                case 5:
                    this.pub.addPaswdAndCardKey(this.device, this.device.getDeviceId(), this.operatorCode, this.keyType, this.userCode, this.keyData, this.validFrom, this.validTo, this.keyPrivilege);
                    return;
                case 6:
                    // The key read authenticates with the password stored on the device object,
                    // not operatorCode, and starts at readIndex.
                    this.pub.readPaswdAndCardKey(this.device, this.device.getDeviceId(), this.device.getDevicePsw(), this.readIndex);
                    return;
                case 7:
                    this.pub.deletePaswdAndCardKey(this.device, this.device.getDeviceId(), this.operatorCode, this.deleteKeyType, this.userCode);
                    return;
                case 8:
                    this.pub.modifyDevicePassword(this.device, this.device.getDeviceId(), this.operatorCode, this.newPassword);
                    return;
                case 9:
                    this.pub.modifyDeviceName(this.device, this.device.getDeviceId(), this.operatorCode, this.newDeviceName);
                    return;
                case 10:
                    this.pub.openLockWithUserSign(this.device, this.userSign, this.unlockMode);
                    return;
                case 11:
                    // a non-negative extra value selects the extended config command
                    if (this.configExtra >= 0) {
                        this.pub.setDeviceConfigExt(this.device.getDeviceId(), this.operatorCode, this.configTimeout, this.configRetry, this.configPeriod, this.configOffset, this.configExtra);
                        return;
                    }
                    // Reached only when configExtra is negative; the extra value is not sent.
                    this.pub.setDeviceConfig(this.device, this.device.getDeviceId(), this.operatorCode, this.configTimeout, this.configRetry, this.configPeriod, this.configOffset);
                    return;
                case 12:
                    this.pub.closeDevice(this.device, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 14:
                    this.pub.readVerInfo(this.device);
                    return;
                case 15:
                    this.pub.configWifiHeartBeat(this.device, this.device.getDeviceId(), this.operatorCode, this.heartBeatPeriod, this.heartBeatCount);
                    return;
                case 16:
                    this.pub.openDevice(this.device, this.device.getDeviceId(), this.operatorCode, this.openMode);
                    return;
                case 17:
                    this.device.getDeviceId();
                    this.pub.setKeyTimeLimits(this.device, this.operatorCode, this.keyIndex, this.timeSegments, this.weekDays, this.holidays);
                    return;
                case 19:
                    this.pub.flashDeleteKey(this.device, this.device.getDeviceId(), this.operatorCode, this.keyIndex, this.flashKey);
                    return;
                case 20:
                    this.pub.readIbeaconConfig(this.device, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 21:
                    this.pub.setIbeaconConfig(this.device, this.device.getDeviceId(), this.operatorCode, this.ibeaconMajor, this.ibeaconMinor, this.ibeaconTxPower, this.ibeaconInterval);
                    return;
                case 22:
                    this.pub.setIbeaconUUID(this.device, this.device.getDeviceId(), this.operatorCode, this.ibeaconUuid);
                    return;
                case 23:
                    this.pub.readDeviceConfig(this.device, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 24:
                    this.pub.readClock(this.device, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 25:
                    // Calendar months count from 0, hence the plus one. For example, a clockTime
                    // on 5 March at 14:07:09 sends 3 as the month, with 5, 14, 7 and 9 for the
                    // day, hour, minute and second.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(this.clockTime);
                    this.pub.setClock(this.device, this.device.getDeviceId(), this.operatorCode, cal.get(1), cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), cal.get(13));
                    return;
                case 32:
                    // The server address is sent as four separate int parts followed by the APN
                    // string.
                    this.pub.configServer(this.device, this.device.getDeviceId(), this.operatorCode, this.serverPort, this.serverAddress[0], this.serverAddress[1], this.serverAddress[2], this.serverAddress[3], this.apn);
                    return;
                case 33:
                    this.pub.setDefaultDevice(this.device, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 34:
                    this.pub.registeDevice(this.device, this.device.getDeviceId(), this.operatorCode, this.registerCode);
                    return;
                case 35:
                    BlueLockPub.access$4500(this.pub, this.device.getDeviceId(), this.operatorCode, this.beginHour, this.beginMinute, this.alias, this.endHour, this.endMinute);
                    return;
                case 36:
                    BlueLockPub.access$4200(this.pub, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 37:
                    BlueLockPub.access$4600(this.pub, this.device.getDeviceId(), this.operatorCode, this.keyType, this.userCode, this.keyData, this.startDate, this.endDate);
                    return;
                case 38:
                    BlueLockPub.access$4300(this.pub, this.device.getDeviceId(), this.operatorCode, this.authValue);
                    return;
                case 39:
                    BlueLockPub.access$4800(this.pub, this.device.getDeviceId(), this.operatorCode, this.keyList);
                    return;
                case 40:
                    BlueLockPub.access$4400(this.pub, this.device.getDeviceId(), this.operatorCode, this.startIndex, this.endIndex);
                    return;
                case 41:
                    // Only the first level is sent; it must be an Integer.
                    BlueLockPub.access$5100(this.pub, this.device.getDeviceId(), this.operatorCode, ((Integer) this.levelList.get(0)).intValue());
                    return;
                case 42:
                    BlueLockPub.access$5600(this.pub, this.device.getDeviceId(), this.operatorCode, this.startIndex);
                    return;
                case 43:
                    BlueLockPub.access$5000(this.pub, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 44:
                    BlueLockPub.access$4700(this.pub, this.device.getDeviceId(), this.operatorCode, (String) this.codeList.get(0));
                    return;
                case 45:
                    this.pub.initDevicePassword(this.device, this.device.getDeviceId(), this.operatorCode, this.newPassword);
                    return;
                case 46:
                    this.pub.adjustSensitivity(this.device, this.device.getDeviceId(), this.operatorCode, ((Integer) this.levelList.get(0)).intValue());
                    return;
                case 47:
                    BlueLockPub.access$5200(this.pub, this.device.getDeviceId(), this.operatorCode, this.levelList);
                    return;
                case 48:
                    BlueLockPub.access$5500(this.pub, this.device.getDeviceId(), this.operatorCode);
                    return;
                case 49:
                    BlueLockPub.access$5700(this.pub, this.device.getDeviceId(), this.operatorCode, this.codeList);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Records when the link dropped and detaches the publisher's current operation callback from
     * result delivery. It also asks the publisher's handler to remove pending messages with code
     * 25, so no queued work for this connection runs after the drop.
     */
    @Override
    public final void disconnectDeviceCallBack(int status, int connectionState) {
        this.pub.lastDisconnectTime = System.currentTimeMillis();
        this.pub.removeResultCallBack(this.pub.operationCallBack);
        this.operateLockMode = 1;
        this.pub.handler.removeMessages(25);
    }

    @Override
    public final void openCloseDeviceCallBack(int status, int operation, String... deviceIds) {
        // The device type string is parsed as hexadecimal. A type of "02" keeps the connection
        // open, while "0A" parses to 10, so the connection is closed and the device dropped. A
        // type that is not valid hex throws NumberFormatException.
        if (this.device != null && 2 != Integer.parseInt(this.device.getDeviceType(), 16)) {
            this.pub.closeConnection();
            this.device = null;
        }
    }

    /**
     * The status is ignored: the device is released on success and on failure alike. The same
     * disconnect-then-null step recurs in most callbacks below.
     */
    @Override
    public final void setDefaultDeviceCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void setClockCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void modifyDeviceNamCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void modifyDevicePasswordCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void setDeviceConfigCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * The config values are kept on this object, so they can be read back from it and reused by a
     * later operation 11.
     */
    @Override
    public final void readDeviceConfigCallBack(int status, int timeoutSec, int retry, int period, int offset) {
        // Only a 0 status overwrites the stored config values. The device is released in either
        // case.
        if (status == 0) {
            this.configRetry = retry;
            this.configPeriod = period;
            this.configOffset = offset;
            this.configTimeout = timeoutSec;
        }
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * The extra value reported by the device is not stored; configExtra keeps whatever was set
     * through its setter.
     */
    @Override
    public final void readDeviceConfigCallBack(int status, int timeoutSec, int retry, int period, int offset, int extra) {
        if (status == 0) {
            this.configRetry = retry;
            this.configPeriod = period;
            this.configOffset = offset;
            this.configTimeout = timeoutSec;
        }
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * The clock values reported by the device are not kept here; the callback only ends the
     * exchange.
     */
    @Override
    public final void readClockCallBack(int status, int year, int month, int day, int hour, int minute, int second) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * Unlike the other callbacks, this one does not null the device. With syncClock off it
     * disconnects at once; with it on, the connection stays open so the clock command can go out.
     */
    @Override
    public final void readDeviceInfoCallBack(int status, String deviceId, int flags) {
        if (!this.syncClock) {
            this.pub.disconnectDevice(this.device);
            return;
        }
        BluetoothBoardService bluetooth = this.pub.bluetoothBoardService;
        // The clock code is sent only while the board service reports connection state 2.
        // Otherwise nothing is sent and the device stays connected.
        if (bluetooth != null && 2 == bluetooth.getConnectionState()) {
            Calendar cal = Calendar.getInstance();
            // The code is built from the device id reported in this reply and the current local
            // time. For example, at 09:30:15 on 1 January the month argument is 0 + 1 = 1.
            String code = AccessCodes.buildCodeFullDate(deviceId, this.operatorCode, cal.get(1), cal.get(2) + 1, cal.get(5), cal.get(11), cal.get(12), cal.get(13));
            bluetooth.sendCommand(code);
        }
    }

    @Override
    public final void addPaswdAndCardKeyCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void deletePaswdAndCardKeyCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void registeDeviceCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void resetDeviceCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void confDeviceIdAndUnitCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * The community and unit codes are not kept here; only the device is released.
     */
    @Override
    public final void readDeviceUnitCallBack(int status, String communityCode, String unitCode) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void delCommunityUnitCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void confCommunityUnitCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * Unit count, index and list are dropped here; a multi-part reply is not followed up, and the
     * first reply disconnects.
     */
    @Override
    public final void readCommunityUnitCallBack(int status, int unitCount, int index, List units) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * The base class handles the reply first; the device is released afterwards, so the base code
     * still runs while the link is up.
     */
    @Override
    public final void readGPRSAPNCallBack(int status, String apn) {
        super.readGPRSAPNCallBack(status, apn);
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void setGPRSAPNCallBack(int status) {
        super.setGPRSAPNCallBack(status);
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * Like the other base-first callbacks, it does not request further records; one reply ends the
     * exchange.
     */
    @Override
    public final void readLockRecordCallBack(int status, int recordCount, int index, List records) {
        super.readLockRecordCallBack(status, recordCount, index, records);
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void delLockRecordCallBack(int status) {
        super.delLockRecordCallBack(status);
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * The five lock settings are handed to the base class only; none is stored on this object.
     */
    @Override
    public final void readLoraLockConfCallBack(int status, int autoLock, int defaultLocked, int passwordEnabled, int lockSoundEnabled, int savePassword) {
        super.readLoraLockConfCallBack(status, autoLock, defaultLocked, passwordEnabled, lockSoundEnabled, savePassword);
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void setLoraLockConfCallBack(int status) {
        super.setLoraLockConfCallBack(status);
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void setLoraSlaveListCallBack(int status) {
        super.setLoraSlaveListCallBack(status);
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    // keeps reading the next entry until all entries have been read
    @Override
    public final void readPaswdAndCardKeyCallBack(int status, int total, int index, String pwds, int keyType) {
        // A total of 0 means the device holds no entries, so the read ends at once without
        // touching readIndex.
        if (total == 0) {
            this.pub.disconnectDevice(this.device);
            return;
        }
        // The index is saved so a later read through servicefoundCallBack could resume from it.
        this.readIndex = index;
        this.readTotal = total;
        // Once the reported index reaches the last entry (total minus one), the read is finished
        // and the device is released.
        if (this.readIndex + 1 >= total) {
            this.pub.disconnectDevice(this.device);
            return;
        }
        // The next request is sent straight from this callback over the still-open connection,
        // with no new service discovery.
        BluetoothBoardService bluetooth = this.pub.bluetoothBoardService;
        if (bluetooth != null && 2 == bluetooth.getConnectionState()) {
            // Requests the entry after the one just reported. For example, with total 5 and index
            // 2, entry 3 is requested next, and a reply with index 4 ends the loop. If the
            // connection is no longer in state 2, the loop stops without disconnecting.
            this.pub.readPaswdAndCardKey(this.device, this.device.getDeviceId(), this.device.getDevicePsw(), this.readIndex + 1);
        }
    }

    /**
     * Version strings and the bootloader number are not stored; only the device is released.
     */
    @Override
    public final void readVerInfoCallBack(int status, String hardwareVer, String softVer, int blVer) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * The input status value is dropped; the reply only triggers the disconnect.
     */
    @Override
    public final void readInputStatusCallBack(int status, int inputStatus) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void configWifiCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * Same release step as the other config writes; a failing status still disconnects.
     */
    @Override
    public final void configServerCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    @Override
    public final void configWifiHeartBeatCallBack(int status) {
        if (this.device != null) {
            this.pub.disconnectDevice(this.device);
            this.device = null;
        }
    }

    /**
     * Must be called before starting another operation on this object, because most completion
     * callbacks set the device to null.
     */
    @Override
    public final void setLeDevice(LEDevice device) {
        this.device = device;
    }
}

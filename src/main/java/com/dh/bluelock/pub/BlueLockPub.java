/*
 * Connects the app to the locks. bleLockInit creates the single instance and binds
 * BluetoothBoardService. The binder arrives later in onServiceConnected, which registers this
 * object for the service's events. Scans use the platform LE scanner and end through a delayed
 * message on forwarder; a one-key open hands scanning to a BlueLockScanCallBack set as
 * defaultCallBack. send frames each command and arms a time-out on handler keyed by its command
 * byte. onEvent cancels that time-out when the reply comes, and dispatchResult turns the reply
 * into a call to defaultCallBack and then to each enabled listener.
 */
package com.dh.bluelock.pub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.dh.bluelock.callback.BlueLockPubCallBack;
import com.dh.bluelock.callback.BoardCallback;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.imp.BlueLockScanCallBack;
import com.dh.bluelock.imp.OneKeyInterface;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.service.BluetoothBoardService;
import com.dh.bluelock.service.LocalBinder;
import com.dh.bluelock.util.AccessCodes;
import com.dh.bluelock.util.BleUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The lock library's entry point, one per application: scans for locks, connects through the
 * bound BluetoothBoardService, sends the commands and hands the replies to the listeners.
 *
 * A command frame is "55AA", a length byte (the bytes after it), the body and an XOR checksum of
 * length and body; the body is the command byte, a two-byte sequence number, the lock's device id
 * (four bytes) and the command's parameters. The service pads and ciphers everything after the
 * length byte. A reply has the same form with the lock's status byte after the device id (0: done,
 * 1: wrong password, 11: key not registered with the lock): the result that listeners get. The
 * command byte is the code under which CallbackDispatchHandler reports the command's time-out.
 * Texts go as a length byte and their UTF-8 bytes.
 */
public class BlueLockPub implements BlueLockPubImp, OneKeyInterface, BoardCallback, ServiceConnection {
    private static final String TAG = "BlueLockPub";
    static final String SCAN_END = "scanDeviceEnd";
    /**
     * Milliseconds before handler message 1 reports an unanswered connect. connectFor arms it, and
     * a state of 2 or 0 from the service cancels it.
     */
    static final int CONNECT_TIMEOUT = 10000;
    /**
     * Milliseconds a command waits for its reply, and disconnectDevice for its state 0. Sending
     * the same command byte again restarts the wait.
     */
    static final int OPERATE_TIMEOUT = 5000;

    /**
     * Created by the first bleLockInit call and reused by every later call.
     */
    static BlueLockPub instance;
    /** What the pending message of PubMessageForwarder reports. */
    static String pendingMessageKey;
    /**
     * The code that goes with the pending message; scanDevice sets it to 0 for the scan's end.
     */
    int pendingCode;

    Context mContext;
    /** Times out the commands (what: the command byte) and connections (1) and disconnections (2). */
    Handler handler;
    /**
     * Carries message 0, the delayed end of a scan. scanDevice replaces any earlier one, and
     * stopScanDevice removes it.
     */
    Handler forwarder;
    BluetoothBoardService bluetoothBoardService;
    /**
     * Set and cleared together with bluetoothBoardService; in this class it is only assigned.
     */
    BluetoothBoardService deviceConnection;
    /** Listeners and whether each is on. */
    Map callbackFlags = new ConcurrentHashMap();
    /** Hears every result before the listeners: the scan of a one-key open. */
    BlueLockPubCallBack defaultCallBack;
    /**
     * The listener of the latest connect. connectFor removes the previous one before adding the
     * new one.
     */
    DeviceOperationCallBack operationCallBack;
    long lastDisconnectTime;

    /**
     * Stays 2 until setLockMode changes it; oneKeyOpenDevice passes it to the scan it starts.
     */
    int lockMode = 2;
    /**
     * The list given to setLockMode. This class holds the caller's list itself and does not copy
     * it.
     */
    List lockDevices;
    boolean needCmpRssi;
    BlueLockScanCallBack scanCallBack;
    BluetoothLeScanner scanner;
    /**
     * True from scanDevice until dispatchPending ends the scan. While it is false, scan results
     * are dropped and no end is reported, so each scan reports its end at most once.
     */
    boolean scanning;
    /**
     * The sequence number of the last frame sent, kept to 16 bits.
     */
    int sequence;

    /**
     * The same object is passed to startScan and stopScan, so a stop matches the scan that was
     * started.
     */
    final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onScanned(result);
        }
    };

    /** Returns the application's instance, binding the Bluetooth service on first use. */
    public static BlueLockPub bleLockInit(Context context) {
        if (instance == null) {
            instance = new BlueLockPub();
        }
        // The application context lives as long as the process, so the binding does not end with
        // an activity. The given context is used only when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Binds again only for a different context, so repeated init calls with the same
        // application do not bind twice.
        if (instance.mContext != app) {
            instance.attach(app);
        }
        return instance;
    }

    void attach(Context app) {
        mContext = app;
        // The handlers are created here. So scanDevice, connectFor and send need bleLockInit
        // first, because before it handler and forwarder are null.
        handler = new CallbackDispatchHandler(this);
        forwarder = new PubMessageForwarder(this);
        // The service fields stay null until onServiceConnected. Commands sent meanwhile still arm
        // their time-outs, but no frame is written.
        bluetoothBoardService = null;
        deviceConnection = null;
        // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later,
        // asynchronously, in onServiceConnected.
        app.bindService(new Intent(app, BluetoothBoardService.class), this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Only a LocalBinder is used; any other binder leaves both service fields null.
        if (binder instanceof LocalBinder) {
            bluetoothBoardService = ((LocalBinder) binder).getService();
            deviceConnection = bluetoothBoardService;
            // The callback is set before initAdapter, so an event raised while the adapter starts
            // already reaches onEvent.
            bluetoothBoardService.setCallback(this);
            bluetoothBoardService.initAdapter();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Until Android binds the service again, connects and commands write nothing and only
        // their time-outs fire.
        bluetoothBoardService = null;
        deviceConnection = null;
    }

    // ---- listeners

    /** One call to a listener. */
    interface Call {
        void on(BlueLockPubCallBack callBack);
    }

    @Override
    public void addResultCallBack(BlueLockPubCallBack callBack) {
        // Adding a listener again only rewrites its flag, so it is still called once per result. A
        // null listener throws, because ConcurrentHashMap refuses null keys.
        callbackFlags.put(callBack, Boolean.TRUE);
    }

    @Override
    public void removeResultCallBack(BlueLockPubCallBack callBack) {
        // A null is skipped because ConcurrentHashMap.remove would throw on it; connectFor depends
        // on this when there is no earlier operation.
        if (callBack != null) {
            callbackFlags.remove(callBack);
        }
    }

    /**
     * defaultCallBack is called apart from the map, so it needs no registration. An exception from
     * any one listener is logged and the rest still run.
     */
    void callAll(Call call) {
        if (defaultCallBack != null) {
            try {
                call.on(defaultCallBack);
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        }
        callFlagged(call);
    }

    void callFlagged(Call call) {
        // The key set of a ConcurrentHashMap is weakly consistent. A listener may add or remove
        // listeners from inside a callback without a ConcurrentModificationException; one added
        // during the loop may or may not be called this time.
        for (Object callBack : callbackFlags.keySet()) {
            if (Boolean.TRUE.equals(callbackFlags.get(callBack))) {
                try {
                    call.on((BlueLockPubCallBack) callBack);
                } catch (Exception e) {
                    Log.w(TAG, e);
                }
            }
        }
    }

    // ---- scanning

    @Override
    public void setLockMode(int mode, List devices, boolean needCmpRssi) {
        // These are read only when oneKeyOpenDevice starts a scan, so a change does not reach a
        // scan already running.
        this.lockMode = mode;
        this.lockDevices = devices;
        this.needCmpRssi = needCmpRssi;
    }

    /** Without Bluetooth the scan finds nothing and still ends after the given time. */
    @Override
    public void scanDevice(int millis) {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A missing manager, a missing adapter or a disabled adapter leaves next null.
        BluetoothLeScanner next = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // A running scan is stopped first, so the same ScanCallback is never started twice;
        // Android rejects that as already started.
        if (scanning && scanner != null) {
            scanner.stopScan(leScanCallback);
        }
        // Drops the end of any earlier scan. A scan that is cut short gets no
        // scanDeviceEndCallBack, and only this scan's end is reported, after millis.
        forwarder.removeMessages(0);
        pendingMessageKey = SCAN_END;
        pendingCode = 0;
        // The end is posted even without a scanner. For example, scanDevice(5000) with Bluetooth
        // off finds nothing and ends after about 5 s.
        forwarder.sendEmptyMessageDelayed(0, millis);
        // Set before startScan so that results arriving at once already pass the check in
        // onScanned.
        scanning = true;
        scanner = next;
        if (scanner != null) {
            scanner.startScan(leScanCallback);
        }
    }

    @Override
    public void stopScanDevice() {
        // Cancels the timed end and reports it now with code 0. If no scan is running, nothing is
        // reported.
        forwarder.removeMessages(0);
        dispatchPending(SCAN_END, 0);
    }

    /** Ends the running scan and tells the listeners. */
    void dispatchPending(String key, final int code) {
        // scanning is cleared before the listeners run, so a late timer or a second stop adds
        // nothing.
        if (SCAN_END.equals(key) && scanning) {
            scanning = false;
            if (scanner != null) {
                scanner.stopScan(leScanCallback);
            }
            callAll(cb -> cb.scanDeviceEndCallBack(code));
        }
    }

    /** Takes only devices named as locks: two hex digits of type and eight of device id. */
    void onScanned(ScanResult result) {
        // The system may not know the device's name; the name advertised in the scan record is the
        // fallback.
        String name = result.getDevice().getName();
        if (name == null && result.getScanRecord() != null) {
            name = result.getScanRecord().getDeviceName();
        }
        // For example, "0112345678AB" gives type "01" and id "12345678", while a name starting
        // with only nine hex digits is skipped.
        if (!scanning || name == null || !name.matches("[0-9A-Fa-f]{10}.*")) {
            return;
        }
        final LEDevice device = new LEDevice();
        device.setDeviceName(name);
        device.setDeviceAddr(result.getDevice().getAddress());
        device.setDeviceType(name.substring(0, 2));
        device.setDeviceId(name.substring(2, 10));
        device.setRssi(result.getRssi());
        // Nothing is de-duplicated, so one lock may be reported once per scan result received.
        callAll(cb -> cb.scanDeviceCallBack(device, 0, device.getRssi()));
    }

    /** The scan of a one-key open has given up. */
    public void finishScan() {
        // After this, results reach only the registered listeners; scanCallBack still refers to
        // the last scan object.
        defaultCallBack = null;
    }

    @Override
    public void oneKeyOpenDevice(LEDevice device, String deviceId, String devicePsw) {
        // With no device, the setLockMode list is passed as it is, including when it is null.
        List devices = lockDevices;
        if (device != null) {
            // The given device is changed in place: the arguments overwrite its id and password.
            device.setDeviceId(deviceId);
            device.setDevicePsw(devicePsw);
            devices = new ArrayList();
            devices.add(device);
        }
        scanCallBack = new BlueLockScanCallBack(mContext, devices, needCmpRssi) {
            @Override
            public void openCloseDeviceCallBack(final int status, final int operation, final String... deviceIds) {
                // Only the scan's own -9 (no known lock answered) is handed on; the results of an
                // open reach the listeners themselves.
                if (status == -9) {
                    // callFlagged skips defaultCallBack, which is this same object, so the -9 does
                    // not come back into it.
                    callFlagged(cb -> cb.openCloseDeviceCallBack(status, operation, deviceIds));
                }
            }
        };
        // Set before startScan, so the scan object hears every result from the start, ahead of the
        // listeners.
        defaultCallBack = scanCallBack;
        scanCallBack.startScan(lockMode);
    }

    // ---- connecting

    /** Connects and opens the lock with its password; mode is the lock mode of the open. */
    public void connectDeviceWithMode(LEDevice device, String devicePsw, int mode) {
        // The last argument is 1 here and 2 in connectDeviceWithUser. The fourth argument, which
        // connectDeviceWithUser fills with the user's id, is null here.
        DeviceOperationCallBack op = new DeviceOperationCallBack(this, device, devicePsw, null, null, 1);
        op.setOperateLockMode(mode);
        connectFor(device, op);
    }

    /** Connects and opens the lock as the device's user. */
    public void connectDeviceWithUser(LEDevice device, String devicePsw) {
        DeviceOperationCallBack op = new DeviceOperationCallBack(this, device, devicePsw, device.getUserId(), null, 2);
        op.setUserId(device.getUserId());
        connectFor(device, op);
    }

    /**
     * Replaces the previous operation's listener, tells every listener that a connect is starting,
     * and arms the time-out before asking the service to connect.
     */
    void connectFor(LEDevice device, DeviceOperationCallBack op) {
        removeResultCallBack(operationCallBack);
        operationCallBack = op;
        addResultCallBack(op);
        callAll(cb -> cb.connectingDeviceCallBack(0));
        // An earlier connect time-out is dropped, so only this attempt's 10 s count.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, CONNECT_TIMEOUT);
        // Without a bound service nothing connects, and the time-out of message 1 is the only
        // outcome.
        if (bluetoothBoardService != null) {
            bluetoothBoardService.connect(device.getDeviceAddr());
        }
    }

    public void disconnectDevice(LEDevice device) {
        if (bluetoothBoardService != null) {
            // Armed before the disconnect call, so a state 0 that comes back at once finds message
            // 2 to cancel.
            handler.sendEmptyMessageDelayed(2, OPERATE_TIMEOUT);
            bluetoothBoardService.disconnect();
        }
    }

    /**
     * Unlike disconnectDevice, this arms no time-out, so a disconnect that never comes is not
     * reported.
     */
    public void closeConnection() {
        if (bluetoothBoardService != null) {
            bluetoothBoardService.disconnect();
        }
    }

    @Override
    public void onEvent(String action, String cmd, String data) {
        if ("connDevice".equals(action)) {
            // parseInt throws on data that is not a number. State 2 reports a connection and 0 a
            // disconnection; any other state is ignored.
            final int state = Integer.parseInt(data);
            if (state == 2) {
                handler.removeMessages(1);
                callAll(cb -> cb.connectDeviceCallBack(0, state));
            } else if (state == 0) {
                // A disconnection cancels both a pending connect time-out and a pending disconnect
                // time-out.
                handler.removeMessages(1);
                handler.removeMessages(2);
                callAll(cb -> cb.disconnectDeviceCallBack(0, state));
            }
        } else if ("serviceAction".equals(action)) {
            final int found = Integer.parseInt(data);
            callAll(cb -> cb.servicefoundCallBack(0, found));
        } else if ("dataArrive".equals(action)) {
            // The command byte selects both the time-out to cancel and the callback. For example,
            // cmd "0D" read as 13 is an open, reported as openCloseDeviceCallBack(status, 1, id).
            int what = BleUtils.parseHexInt(cmd);
            handler.removeMessages(what);
            // Index 0 of the parsed list is taken as the device id and index 1 as the status.
            List fields = AccessCodes.parseStatusOne(new ArrayList(), data);
            dispatchResult(what, BleUtils.parseHexInt((String) fields.get(1)), (String) fields.get(0));
        }
    }

    /** A reply's result: the lock's status, 0 when done. */
    void dispatchResult(int what, final int result, final String deviceId) {
        // Read replies are reported with their status only, with empty strings and zeros in place
        // of the read values. Commands without a case, such as 26 to 29, report nothing, though
        // onEvent has already cancelled their time-out.
        switch (what) {
            case 9: case 10: case 12: case 13: case 14:
                // The second argument is 1 for the open commands and 0 for the close command 20.
                callAll(cb -> cb.openCloseDeviceCallBack(result, 1, deviceId));
                break;
            case 20:
                callAll(cb -> cb.openCloseDeviceCallBack(result, 0, deviceId));
                break;
            case 3:
                callAll(cb -> cb.readVerInfoCallBack(result, "", "", 0));
                break;
            case 4:
                callAll(cb -> cb.readDeviceInfoCallBack(result, deviceId, 0));
                break;
            case 5:
                callAll(cb -> cb.readDeviceConfigCallBack(result, 0, 0, 0, 0));
                break;
            // Command 36 is the longer form of 6 and shares its callback.
            case 6: case 36:
                callAll(cb -> cb.setDeviceConfigCallBack(result));
                break;
            case 7:
                callAll(cb -> cb.modifyDevicePasswordCallBack(result));
                break;
            case 8:
                callAll(cb -> cb.modifyDeviceNamCallBack(result));
                break;
            case 15:
                callAll(cb -> cb.readPaswdAndCardKeyCallBack(result, 0, 0, "", 0));
                break;
            case 16:
                callAll(cb -> cb.addPaswdAndCardKeyCallBack(result));
                break;
            case 17:
                callAll(cb -> cb.deletePaswdAndCardKeyCallBack(result));
                break;
            case 18:
                callAll(cb -> cb.readClockCallBack(result, 0, 0, 0, 0, 0, 0));
                break;
            case 19:
                callAll(cb -> cb.setClockCallBack(result));
                break;
            case 23:
                callAll(cb -> cb.configServerCallBack(result));
                break;
            case 25:
                callAll(cb -> cb.configWifiHeartBeatCallBack(result));
                break;
            case 34:
                callAll(cb -> cb.flashDeleteKeyCallBack(result));
                break;
            case 38:
                callAll(cb -> cb.setDefaultDeviceCallBack(result));
                break;
            case 39:
                callAll(cb -> cb.registeDeviceCallBack(result));
                break;
            case 55:
                callAll(cb -> cb.initDevicePasswordCallBack(result));
                break;
            case 56:
                callAll(cb -> cb.adjustSensitivityCallBack(result));
                break;
            default:
                break;
        }
    }

    // ---- commands

    /** Frames and sends a command to the connected lock and arms its time-out. */
    void send(int what, String deviceId, String params) {
        // The counter is incremented before use, so the first frame carries 1; after 65535 it
        // wraps to 0.
        sequence = (sequence + 1) & 0xffff;
        // The body is hex text: two digits for the command and four for the sequence, then the id
        // and the params as given. deviceId has to be eight hex digits to fill its four bytes.
        String body = BleUtils.toPaddedHex(what, 2) + BleUtils.toPaddedHex(sequence, 4) + deviceId + params;
        // Counts the bytes after the length byte: the body plus one checksum byte. For example,
        // readVerInfo with id 12345678 has a 7-byte body (1 + 2 + 4), so the length is 8, written
        // "08".
        String length = BleUtils.toPaddedHex(body.length() / 2 + 1, 2);
        // Because time-outs are keyed by command byte, two pending commands with the same byte
        // share one time-out, while different bytes time out separately.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, OPERATE_TIMEOUT);
        // Without a service the frame is not written, but the time-out armed above still fires.
        if (bluetoothBoardService != null) {
            bluetoothBoardService.sendCommand(BleUtils.FRAME_HEAD + length + body + BleUtils.checksumHex(length + body));
        }
    }

    /**
     * A null text becomes the empty text "00"; "ab" gives "026162".
     */
    static String text(String s) {
        byte[] bytes = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        return BleUtils.toPaddedHex(bytes.length, 2) + BleUtils.bytesToHex(bytes);
    }

    /**
     * bytes counts bytes, so the hex text is twice as long; num(258, 2) gives "0102".
     */
    static String num(int value, int bytes) {
        return BleUtils.toPaddedHex(value, bytes * 2);
    }

    /**
     * Seconds since 1970, in four bytes; a null date sends 0.
     */
    static String time(Date date) {
        return num(date == null ? 0 : (int) (date.getTime() / 1000), 4);
    }

    /** A list as its size and its items: numbers as one byte, dates as time, others as text. */
    static String items(List list) {
        // A null list sends only the count "00". For example, the list [3, "ab"] gives "02" + "03"
        // + "026162".
        StringBuilder sb = new StringBuilder(num(list == null ? 0 : list.size(), 1));
        if (list != null) {
            for (Object o : list) {
                // An Integer always goes as one byte. Any item that is neither an Integer nor a
                // Date goes as the text of String.valueOf, so a null item becomes "null".
                sb.append(o instanceof Integer ? num((Integer) o, 1) : o instanceof Date ? time((Date) o) : text(String.valueOf(o)));
            }
        }
        return sb.toString();
    }

    public void openDevice(LEDevice device, String deviceId, String operatorCode) {
        send(13, deviceId, text(operatorCode));
    }

    /**
     * Command 9 adds the open mode as one byte after the operator code.
     */
    public void openDevice(LEDevice device, String deviceId, String operatorCode, int openMode) {
        send(9, deviceId, text(operatorCode) + num(openMode, 1));
    }

    /**
     * Command 10 carries three texts, in order: operator code, user code, user id.
     */
    public void openDeviceUserId(LEDevice device, String deviceId, String operatorCode, String userCode, String userId) {
        send(10, deviceId, text(operatorCode) + text(userCode) + text(userId));
    }

    /**
     * The id comes from the device itself, unlike the openDevice forms, which take it as an
     * argument.
     */
    public void openDeviceExt(LEDevice device, String userCode, String userSign) {
        send(12, device.getDeviceId(), text(userCode) + text(userSign));
    }

    public void openLockWithUserSign(LEDevice device, String userSign, int unlockMode) {
        send(14, device.getDeviceId(), text(userSign) + num(unlockMode, 1));
    }

    public void closeDevice(LEDevice device, String deviceId, String operatorCode) {
        send(20, deviceId, text(operatorCode));
    }

    /**
     * No parameters are sent; the reply reaches readVerInfoCallBack with its status only.
     */
    public void readVerInfo(LEDevice device) {
        send(3, device.getDeviceId(), "");
    }

    public void readDeviceInfo(LEDevice device, String operatorCode) {
        send(4, device.getDeviceId(), text(operatorCode));
    }

    public void readDeviceConfig(LEDevice device, String deviceId, String operatorCode) {
        send(5, deviceId, text(operatorCode));
    }

    public void setDeviceConfig(LEDevice device, String deviceId, String operatorCode, int timeout, int retry, int period, int offset) {
        send(6, deviceId, text(operatorCode) + num(timeout, 2) + num(retry, 1) + num(period, 2) + num(offset, 2));
    }

    public void setDeviceConfigExt(String deviceId, String operatorCode, int timeout, int retry, int period, int offset, int extra) {
        send(36, deviceId, text(operatorCode) + num(timeout, 2) + num(retry, 1) + num(period, 2) + num(offset, 2) + num(extra, 1));
    }

    public void modifyDevicePassword(LEDevice device, String deviceId, String operatorCode, String newPassword) {
        send(7, deviceId, text(operatorCode) + text(newPassword));
    }

    public void modifyDeviceName(LEDevice device, String deviceId, String operatorCode, String newName) {
        send(8, deviceId, text(operatorCode) + text(newName));
    }

    /**
     * The first text is the device password, not an operator code.
     */
    public void readPaswdAndCardKey(LEDevice device, String deviceId, String devicePsw, int index) {
        send(15, deviceId, text(devicePsw) + num(index, 2));
    }

    /**
     * validFrom and validTo are sent as four-byte numbers as given; unlike time(), no Date
     * conversion is done.
     */
    public void addPaswdAndCardKey(LEDevice device, String deviceId, String operatorCode, int keyType, String userCode, String keyData, int validFrom, int validTo, int privilege) {
        send(16, deviceId, text(operatorCode) + num(keyType, 1) + text(userCode) + text(keyData) + num(validFrom, 4) + num(validTo, 4) + num(privilege, 1));
    }

    public void deletePaswdAndCardKey(LEDevice device, String deviceId, String operatorCode, int keyType, String userCode) {
        send(17, deviceId, text(operatorCode) + num(keyType, 1) + text(userCode));
    }

    public void readClock(LEDevice device, String deviceId, String operatorCode) {
        send(18, deviceId, text(operatorCode));
    }

    public void setClock(LEDevice device, String deviceId, String operatorCode, int year, int month, int day, int hour, int minute, int second) {
        // Only year modulo 100 is sent, so years a hundred apart produce the same frame.
        send(19, deviceId, text(operatorCode) + num(year % 100, 1) + num(month, 1) + num(day, 1) + num(hour, 1) + num(minute, 1) + num(second, 1));
    }

    public void configServer(LEDevice device, String deviceId, String operatorCode, int port, int a, int b, int c, int d, String apn) {
        // The four one-byte values a, b, c and d follow the two-byte port in that order, then the
        // apn as text.
        send(23, deviceId, text(operatorCode) + num(port, 2) + num(a, 1) + num(b, 1) + num(c, 1) + num(d, 1) + text(apn));
    }

    public void configWifiHeartBeat(LEDevice device, String deviceId, String operatorCode, int period, int count) {
        send(25, deviceId, text(operatorCode) + num(period, 2) + num(count, 1));
    }

    public void readIbeaconConfig(LEDevice device, String deviceId, String operatorCode) {
        send(26, deviceId, text(operatorCode));
    }

    public void setIbeaconConfig(LEDevice device, String deviceId, String operatorCode, int major, int minor, int txPower, int interval) {
        send(27, deviceId, text(operatorCode) + num(major, 2) + num(minor, 2) + num(txPower, 1) + num(interval, 2));
    }

    public void setIbeaconUUID(LEDevice device, String deviceId, String operatorCode, String uuid) {
        send(28, deviceId, text(operatorCode) + text(uuid));
    }

    public void setKeyTimeLimits(LEDevice device, String operatorCode, int keyIndex, List timeSegments, List weekDays, List holidays) {
        // Each list goes through items, so Integers, Dates and texts can be mixed in it.
        send(29, device.getDeviceId(), text(operatorCode) + num(keyIndex, 2) + items(timeSegments) + items(weekDays) + items(holidays));
    }

    public void flashDeleteKey(LEDevice device, String deviceId, String operatorCode, int keyIndex, String flashKey) {
        send(34, deviceId, text(operatorCode) + num(keyIndex, 2) + text(flashKey));
    }

    public void setDefaultDevice(LEDevice device, String deviceId, String operatorCode) {
        send(38, deviceId, text(operatorCode));
    }

    public void registeDevice(LEDevice device, String deviceId, String operatorCode, String registerCode) {
        send(39, deviceId, text(operatorCode) + text(registerCode));
    }

    public void initDevicePassword(LEDevice device, String deviceId, String operatorCode, String newPassword) {
        send(55, deviceId, text(operatorCode) + text(newPassword));
    }

    public void adjustSensitivity(LEDevice device, String deviceId, String operatorCode, int level) {
        send(56, deviceId, text(operatorCode) + num(level, 1));
    }

    // The commands below are reached by DeviceOperationCallBack under these names; their replies
    // have no result callback, and their time-outs only disconnect.

    static void access$4200(BlueLockPub pub, String deviceId, String operatorCode) {
        pub.send(42, deviceId, text(operatorCode));
    }

    static void access$4300(BlueLockPub pub, String deviceId, String operatorCode, int authValue) {
        pub.send(43, deviceId, text(operatorCode) + num(authValue, 1));
    }

    static void access$4400(BlueLockPub pub, String deviceId, String operatorCode, int startIndex, int endIndex) {
        pub.send(44, deviceId, text(operatorCode) + num(startIndex, 2) + num(endIndex, 2));
    }

    static void access$4500(BlueLockPub pub, String deviceId, String operatorCode, int beginHour, int beginMinute, String alias, int endHour, int endMinute) {
        pub.send(45, deviceId, text(operatorCode) + num(beginHour, 1) + num(beginMinute, 1) + text(alias) + num(endHour, 1) + num(endMinute, 1));
    }

    static void access$4600(BlueLockPub pub, String deviceId, String operatorCode, int keyType, String userCode, String keyData, Date startDate, Date endDate) {
        // Both dates go through time(), as four-byte seconds, unlike the plain ints of
        // addPaswdAndCardKey.
        pub.send(46, deviceId, text(operatorCode) + num(keyType, 1) + text(userCode) + text(keyData) + time(startDate) + time(endDate));
    }

    static void access$4700(BlueLockPub pub, String deviceId, String operatorCode, String code) {
        pub.send(47, deviceId, text(operatorCode) + text(code));
    }

    static void access$4800(BlueLockPub pub, String deviceId, String operatorCode, List keyList) {
        // This sends command 58; from here on, the method names do not match the command bytes
        // they send.
        pub.send(58, deviceId, text(operatorCode) + items(keyList));
    }

    static void access$5000(BlueLockPub pub, String deviceId, String operatorCode) {
        pub.send(59, deviceId, text(operatorCode));
    }

    static void access$5100(BlueLockPub pub, String deviceId, String operatorCode, int level) {
        pub.send(60, deviceId, text(operatorCode) + num(level, 1));
    }

    static void access$5200(BlueLockPub pub, String deviceId, String operatorCode, List levelList) {
        pub.send(61, deviceId, text(operatorCode) + items(levelList));
    }

    static void access$5500(BlueLockPub pub, String deviceId, String operatorCode) {
        pub.send(62, deviceId, text(operatorCode));
    }

    static void access$5600(BlueLockPub pub, String deviceId, String operatorCode, int startIndex) {
        pub.send(63, deviceId, text(operatorCode) + num(startIndex, 2));
    }

    static void access$5700(BlueLockPub pub, String deviceId, String operatorCode, List codeList) {
        // This sends command 30, which has no case in dispatchResult either.
        pub.send(30, deviceId, text(operatorCode) + items(codeList));
    }
}

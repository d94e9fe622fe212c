/*
 * Two static helpers around the lock SDK that share App's key list and answer through callbacks.
 * load logs in to the key service; once a token arrives, it fetches the key list, replaces App's
 * list with it and hands it to the caller. scan looks up a key in that list by lock id and scans
 * Bluetooth for that lock's MAC address. scan therefore needs an earlier load, and without a match
 * it answers null at once. Each call registers its own SDK callback and removes it after its
 * single answer.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.List;

/**
 * The member's door keys: loaded from the lock maker's key service (DMS) into App's key list, and a key's
 * lock looked for by a Bluetooth scan.
 */
public class DoorKeys {
    /** The key service, on the app's server; the app's id and key there. */
    public static final String DMS_HOST = Constantssss.httpHost + "Dms";
    public static final String DMS_APPID = "citysharehouse";
    public static final String DMS_APPKEY = "31415926535897932384626433832795";
    /**
     * 10 * 1000, passed to scanDevice as the length of the scan.
     */
    private static final int SCAN_TIME = 10 * 1000;

    public interface Loaded {
        void onKeys(List<KeyObject> keys);
    }

    public interface Found {
        void onScanned(KeyObject key);
    }

    /** Logs the member (phone, with the member id as password) in to the key service and loads the keys. */
    public static void load(Context context, final Loaded loaded) {
        // The SDK is set up on the application context, so it does not hold on to the calling
        // Activity.
        final DMSPub dmsPub = DMSPub.instance(context.getApplicationContext());
        dmsPub.dmsPubInit(context.getApplicationContext(), DMS_HOST, DMS_APPID, DMS_APPKEY, App.PHONE, App.UID);
        dmsPub.addResultCallBack(new DMSCallBack() {
            @Override
            public void onTokenCallBack(int result, String token) {
                // 0 means the login produced a token. Any other result skips the key request and
                // reports an empty list through the list handler.
                if (result == 0) {
                    dmsPub.getDMSKeyList();
                } else {
                    onDMSKeyListCallBack(result, java.util.Collections.emptyList());
                }
            }

            @Override
            public void onDMSKeyListCallBack(int result, List keyList) {
                // The callback unregisters itself on its first list answer.
                dmsPub.removeResultCallBack(this);
                // App's list is cleared and refilled in place. Keys from an earlier load are
                // therefore dropped even when this login fails, and loaded then receives an empty
                // list.
                App.getKeyList().clear();
                for (Object key : keyList) {
                    App.getKeyList().add((KeyObject) key);
                }
                loaded.onKeys(App.getKeyList());
            }

            @Override
            public void onOpenLockResult(int result, int operation, String deviceId) {
            }

            @Override
            public void netWorkResult(int result) {
            }
        });
        dmsPub.loginDMS();
    }

    /** Scans for the lock of the member's key with the lock id; marks the key nearby and hands it on, or null when not found. */
    public static void scan(Context context, String lockId, final Found found) {
        // The loop does not stop at the first match, so when two keys share a lock id the last one
        // is used.
        KeyObject wanted = null;
        for (KeyObject key : App.getKeyList()) {
            if (key.getKEYLOCKID().equals(lockId)) {
                wanted = key;
            }
        }
        if (wanted == null) {
            // This answer is given synchronously on the caller's thread, without any scan.
            found.onScanned(null);
            return;
        }
        final KeyObject key = wanted;
        final Handler main = new Handler(Looper.getMainLooper());
        final BlueLockPubImp blueLockPub = BlueLockPub.bleLockInit(context.getApplicationContext());
        blueLockPub.setLockMode(2, null, false);
        blueLockPub.addResultCallBack(new BlueLockPubCallBackBase() {
            // Lets only the first of a found device and the end of the scan reach the caller;
            // whichever comes second is ignored.
            private boolean done;

            @Override
            public void scanDeviceCallBack(LEDevice device, int status, int rssi) {
                // Devices are matched by MAC address, and other locks seen during the scan are
                // ignored.
                if (key.getKEYLOCKMAC().equals(device.getDeviceAddr())) {
                    key.setRssi(device.getRssi());
                    key.setNearBy(true);
                    // finish runs before stopScanDevice. A scan-end callback caused by the stop
                    // then finds done already true and cannot report null.
                    finish(key);
                    blueLockPub.stopScanDevice();
                }
            }

            @Override
            public void scanDeviceEndCallBack(int status) {
                finish(null);
            }

            private void finish(final KeyObject result) {
                if (done) {
                    return;
                }
                done = true;
                final BlueLockPubCallBackBase self = this;
                // In the scan path, the answer and the callback removal are posted to the main
                // looper, so found runs on the main thread there.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        blueLockPub.removeResultCallBack(self);
                        found.onScanned(result);
                    }
                });
            }

            @Override
            public void openCloseDeviceCallBack(int status, int operation, String... deviceIds) {
            }
        });
        // Returns at once. The result arrives later through scanDeviceCallBack or
        // scanDeviceEndCallBack.
        blueLockPub.scanDevice(SCAN_TIME);
    }
}

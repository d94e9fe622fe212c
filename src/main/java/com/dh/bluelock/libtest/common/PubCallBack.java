/*
 * Passes the lock library's callbacks on to DMSPub. Results go to every DMSCallBack in
 * pub.resultCallBackList whose flag is true. A listener that throws from onOpenLockResult has its
 * flag set to false. It then gets no later results but stays in the map. Scan callbacks only set
 * pub.hasScannedDaHaoLock, and disconnect callbacks are ignored.
 */
package com.dh.bluelock.libtest.common;

import android.util.Log;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;

import java.util.AbstractMap;
import java.util.Iterator;

public final class PubCallBack extends BlueLockPubCallBackBase {
    final DMSPub pub;
    public PubCallBack(DMSPub dmsPub) {
        pub = dmsPub;
    }

    @Override
    public final void connectDeviceCallBack(int status, int connectionState) {
        // Only status -6 is passed on, as an open result with operation 0 and an empty device id.
        // Every other connect status is dropped.
        if (-6 == status) {
            Iterator iterator = ((AbstractMap) pub.resultCallBackList).keySet().iterator();
            try {
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    DMSCallBack callBack = (DMSCallBack) iterator.next();
                    // A null flag throws when unboxed. The outer catch then ends the loop, and the
                    // remaining listeners are skipped.
                    if (((Boolean) pub.resultCallBackList.get(callBack)).booleanValue()) {
                        try {
                            callBack.onOpenLockResult(status, 0, "");
                        } catch (Exception e) {
                            // Only the value of an existing key changes, so the key set being
                            // iterated keeps the same members.
                            pub.resultCallBackList.put(callBack, Boolean.valueOf(false));
                        }
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public final void disconnectDeviceCallBack(int status, int connectionState) {
    }

    @Override
    public final void openCloseDeviceCallBack(int status, int operation, String... deviceIds) {
        String vendorloackid = "";
        // Only the first device id is passed on. With no ids, listeners get an empty id.
        if (deviceIds != null && deviceIds.length > 0) {
            Log.e(pub.TAG, " ============device Id: " + deviceIds[0]);
            vendorloackid = deviceIds[0];
        }
        Iterator iterator = ((AbstractMap) pub.resultCallBackList).keySet().iterator();
        try {
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                DMSCallBack callBack = (DMSCallBack) iterator.next();
                if (((Boolean) pub.resultCallBackList.get(callBack))
                        .booleanValue()) {
                    try {
                        callBack.onOpenLockResult(status, operation, vendorloackid);
                    } catch (Exception e) {
                        pub.resultCallBackList.put(callBack, Boolean.valueOf(false));
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void scanDeviceCallBack(LEDevice device, int status, int rssi) {
        // Set on every scan result, whatever the device, status or rssi.
        pub.hasScannedDaHaoLock = true;
    }
}

package com.dh.bluelock.libtest.common;

import android.util.Log;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;

import java.util.AbstractMap;
import java.util.Iterator;

public final class PubCallBack extends BlueLockPubCallBackBase {
    final DMSPub pub;
    public PubCallBack(DMSPub paramDMSPub) {
        pub = paramDMSPub;
    }

    @Override
    public final void connectDeviceCallBack(int status, int connectionState) {
        if (-6 == status) {
            Iterator localIterator = ((AbstractMap) pub.resultCallBackList).keySet().iterator();
            try {
                while (true) {
                    if (!localIterator.hasNext()) {
                        return;
                    }
                    DMSCallBack localDMSCallBack = (DMSCallBack) localIterator.next();
                    if (((Boolean) pub.resultCallBackList.get(localDMSCallBack)).booleanValue()) {
                        try {
                            localDMSCallBack.onOpenLockResult(status, 0, "");
                        } catch (Exception localException) {
                            pub.resultCallBackList.put(localDMSCallBack, Boolean.valueOf(false));
                        }
                    }
                }
            } catch (Exception localException) {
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
        if (deviceIds != null && deviceIds.length > 0) {
            Log.e(pub.TAG, " ============device Id: " + deviceIds[0]);
            vendorloackid = deviceIds[0];
        }
        Iterator localIterator = ((AbstractMap) pub.resultCallBackList).keySet().iterator();
        try {
            while (true) {
                if (!localIterator.hasNext()) {
                    return;
                }
                DMSCallBack localDMSCallBack = (DMSCallBack) localIterator.next();
                if (((Boolean) pub.resultCallBackList.get(localDMSCallBack))
                        .booleanValue()) {
                    try {
                        localDMSCallBack.onOpenLockResult(status, operation, vendorloackid);
                    } catch (Exception localException2) {
                        pub.resultCallBackList.put(localDMSCallBack, Boolean.valueOf(false));
                        localException2.printStackTrace();
                    }
                }
            }
        } catch (Exception localException1) {
        }
    }

    @Override
    public final void scanDeviceCallBack(LEDevice device, int status, int rssi) {
        pub.hasScannedDaHaoLock = true;
    }
}

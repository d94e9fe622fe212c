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
    public final void connectDeviceCallBack(int paramInt1, int paramInt2) {
        if (-6 == paramInt1) {
            Iterator localIterator = ((AbstractMap) pub.resultCallBackList).keySet().iterator();
            try {
                while (true) {
                    if (!localIterator.hasNext()) {
                        return;
                    }
                    DMSCallBack localDMSCallBack = (DMSCallBack) localIterator.next();
                    if (((Boolean) pub.resultCallBackList.get(localDMSCallBack)).booleanValue()) {
                        try {
                            localDMSCallBack.onOpenLockResult(paramInt1, 0, "");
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
    public final void disconnectDeviceCallBack(int paramInt1, int paramInt2) {
    }

    @Override
    public final void openCloseDeviceCallBack(int result, int status, String... extra) {
        String vendorloackid = "";
        if (extra != null && extra.length > 0) {
            Log.e(pub.TAG, " ============device Id: " + extra[0]);
            vendorloackid = extra[0];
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
                        localDMSCallBack.onOpenLockResult(result, status, vendorloackid);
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
    public final void scanDeviceCallBack(LEDevice paramLEDevice, int paramInt1, int paramInt2) {
        pub.hasScannedDaHaoLock = true;
    }
}

/*
 * Starts the scan for the owner's current step when a posted message arrives, ignoring the message
 * itself. Step 2 scans with length 1000 and step 3 with 2000. Step 1 scans with 1000, or on API 24
 * and later moves straight to step 3 and scans with 4000, so on those versions one longer pass
 * with live matching replaces the three passes. Other steps start nothing.
 */
package com.dh.bluelock.imp;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

final class ScanStepHandler extends Handler {
    final BlueLockScanCallBack owner;

    ScanStepHandler(BlueLockScanCallBack scanCallBack) {
        this.owner = scanCallBack;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.owner.scanStep) {
            case 1:
                if (Build.VERSION.SDK_INT >= 24) {
                    this.owner.scanStep = 3;
                    this.owner.blckPub.scanDevice(4000);
                }
                else {
                    this.owner.blckPub.scanDevice(1000);
                }
                return;
            case 2:
                this.owner.blckPub.scanDevice(1000);
                return;
            case 3:
                this.owner.blckPub.scanDevice(2000);
                return;
        }
        return;
    }
}

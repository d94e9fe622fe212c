/*
 * Sorts LEDevice objects by rssi, highest first, using b minus a. For example, a = -50 and b = -70
 * give -20, so a comes first.
 */
package com.dh.bluelock.imp;

import com.dh.bluelock.object.LEDevice;

import java.util.Comparator;

/** Orders scanned locks by signal strength, strongest first. */
final class ScannedDeviceComparator implements Comparator {
    final BlueLockScanCallBack owner;

    ScannedDeviceComparator(BlueLockScanCallBack owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((LEDevice) b).getRssi() - ((LEDevice) a).getRssi();
    }
}

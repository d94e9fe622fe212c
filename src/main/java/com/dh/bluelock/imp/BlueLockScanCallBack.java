/*
 * Finds one lock from a caller-supplied list of known devices by scanning, then connects to it,
 * running up to three scan passes tracked in scanStep. startScan sets step 1 and posts a message
 * to ScanStepHandler, which starts a scan whose length depends on the step. scanDeviceCallBack
 * collects results, and scanDeviceEndCallBack advances the step and posts again. A match sets step
 * 4 and connects. After the last pass with no match, openCloseDeviceCallBack receives -9 and
 * finishScan is called. ScanStepHandler reads blckPub and both reads and changes scanStep.
 */
package com.dh.bluelock.imp;

import android.content.Context;
import android.os.Handler;

import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.util.AccessCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BlueLockScanCallBack extends BlueLockPubCallBackBase
{


    private final String tag = BlueLockScanCallBack.class.getName();

    /**
     * Holds the results of the current pass, kept sorted by rssiComparator, and is cleared
     * whenever a pass ends or a connection starts.
     */
    private List scannedDevices;

    private Handler stepHandler;

    /**
     * The step is 0 when idle, 1 to 3 during scan passes and 4 once a connect is requested. It is
     * package-private because ScanStepHandler reads and sets it.
     */
    int scanStep = 0;

    public final int initialStep = 1;

    public final int retryDelay = 10;


    /**
     * The mode handed to connectDeviceWithMode when the matched device has no user id.
     */
    private int pendingMode;


    Comparator rssiComparator = new ScannedDeviceComparator(this);

    /**
     * This must run on a thread with a Looper, because ScanStepHandler is built with the
     * no-argument Handler constructor, which binds to the current thread's Looper.
     */
    public BlueLockScanCallBack(Context context, List deviceList, boolean needCmpRssi)
    {
        super(context);

        this.deviceList = deviceList;
        this.needCmpRssi = needCmpRssi;
        this.pendingMode = 0;
        this.scannedDevices = new ArrayList();
        this.stepHandler = new ScanStepHandler(this);
    }

    /**
     * Checks the scanned devices in list order against every known device, matching on id or on
     * address; the first pair that passes wins. With needCmpRssi set, the known device's RSSI acts
     * as a floor: a known value of -70 accepts a scan at -65 but rejects one at -80. The winner
     * takes the known entry's password and user id for the connect and becomes leDev. Any
     * exception, such as one from a null id, ends the search with null.
     */
    private LEDevice findMatchingDevice()
    {
        try
        {
            int scanCount = this.scannedDevices.size();
            int knownCount = this.deviceList.size();

            for (int i = 0; i < scanCount; i++) {
                for (int j = 0; j < knownCount; j++) {
                    if ((((LEDevice)this.deviceList.get(j)).getDeviceId().equals(
                            ((LEDevice)this.scannedDevices.get(i)).getDeviceId())) || (
                            (((LEDevice)this.deviceList.get(j)).getDeviceAddr().equals(
                                    ((LEDevice)this.scannedDevices.get(i)).getDeviceAddr()))))
                    {
                        if ((!this.needCmpRssi) ||
                                (((LEDevice)this.scannedDevices.get(i)).getRssi() >= ((LEDevice)this.deviceList.get(j)).getRssi()))
                        {
                            ((LEDevice)this.scannedDevices.get(i)).setDevicePsw(((LEDevice)this.deviceList.get(j)).getDevicePsw());
                            ((LEDevice)this.scannedDevices.get(i)).setUserId(((LEDevice)this.deviceList.get(j)).getUserId());
                            this.leDev = ((LEDevice)this.scannedDevices.get(i));
                            return this.leDev;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
        }
        return null;
    }

    private int connectMatchedDevice()
    {
        // Returns 0 once a connect is requested, or -34 when nothing matched;
        // scanDeviceEndCallBack tests for -34 to decide on another pass.
        int retFlag = 0;
        this.leDev = findMatchingDevice();
        if (this.leDev != null) {
            // Setting step 4 before connecting keeps a later end-of-scan event from starting
            // another pass. leDev being set also makes scanDeviceCallBack ignore further results.
            this.scanStep = 4;
            this.blckPub.stopScanDevice();
            this.scannedDevices.clear();
            // A missing or empty user id selects the mode-based connect with pendingMode;
            // otherwise the user-based connect is used.
            if ((this.leDev.getUserId() == null) || (this.leDev.getUserId().isEmpty()))
            {
                this.blckPub.connectDeviceWithMode(this.leDev, this.leDev.getDevicePsw(),
                        this.pendingMode);
            }
            else
            {
                AccessCodes.logDebug("getScannedLockAndConn");
                this.blckPub.connectDeviceWithUser(this.leDev, this.leDev.getDevicePsw());
            }
        }
        else
        {
            retFlag = -34;
        }
        return retFlag;
    }

    /**
     * Clearing leDev makes scan results accepted again; scanStep keeps its current value.
     */
    public final void stopScan()
    {
        this.blckPub.stopScanDevice();
        this.leDev = null;
    }

    /**
     * The handler acts on scanStep rather than on the message, so the step set here decides what
     * the posted message does 10 ms later. leDev is cleared so that scanDeviceCallBack processes
     * new results.
     */
    public final void startScan(int mode)
    {
        this.scanStep = initialStep;
        this.stepHandler.sendEmptyMessageDelayed(1, 10L);
        this.leDev = null;
        this.pendingMode = mode;
    }

    @Override
    public void confCommunityUnitCallBack(int status)
    {
    }

    @Override
    public void confDeviceIdAndUnitCallBack(int status)
    {
    }

    @Override
    public void delCommunityUnitCallBack(int status)
    {
    }

    @Override
    public void flashAddKeyCallBack(int status)
    {
    }

    @Override
    public void flashDeleteKeyCallBack(int status)
    {
    }

    @Override
    public void flashReadKeyWithIndexCallBack(int status)
    {
    }

    @Override
    public void readCommunityUnitCallBack(int status, int unitCount, int index, List units)
    {
    }

    @Override
    public void readDeviceUnitCallBack(int status, String communityCode, String unitCode)
    {
    }

    @Override
    public void setDefaultDeviceCallBack(int status)
    {
    }

    /**
     * Results are ignored once leDev is set. Only status 0 adds a device: entries already held for
     * the same address first get its RSSI, then the list is re-sorted. On passes 2 and 3 each
     * result triggers a match attempt immediately, while pass 1 waits until the scan ends.
     */
    public void scanDeviceCallBack(LEDevice device, int status, int rssi)
    {
        if (this.leDev == null) {
            AccessCodes.logDebug("scan dev: " + device.getDeviceName());
            if (status == 0) {
                try {
                    for (int i = 0; i < this.scannedDevices.size(); i++) {
                        if (!((LEDevice)this.scannedDevices.get(i)).getDeviceAddr().equals(
                                device.getDeviceAddr()))
                            continue;
                        ((LEDevice)this.scannedDevices.get(i)).setRssi(device.getRssi());
                    }

                    this.scannedDevices.add(device);
                    Collections.sort(this.scannedDevices, this.rssiComparator);
                }
                catch (Exception e)
                {
                }
            }
            if ((2 == this.scanStep) || (3 == this.scanStep)) {
                connectMatchedDevice();
            }
        }
    }

    public void scanDeviceEndCallBack(int status)
    {
        AccessCodes.logDebug("scanStep: " + this.scanStep);
        // Example with no match below API 24: step 1 ends without a match, so step 2 rescans; step
        // 2 ends and step 3 rescans; step 3 ends and failure is reported. On API 24 and later the
        // handler moves straight from step 1 to step 3, so a single scan decides.
        switch (this.scanStep)
        {
            case 1:

                if (-34 == connectMatchedDevice()) {
                    this.scanStep = 2;
                    this.scannedDevices.clear();

                    this.stepHandler.sendEmptyMessageDelayed(1, retryDelay);
                }
                break;
            case 2:

                this.scanStep = 3;
                this.scannedDevices.clear();


                this.stepHandler.sendEmptyMessageDelayed(1, retryDelay);
                break;
            // This pass gives up: it resets to idle and reports -9 through
            // openCloseDeviceCallBack. This class leaves that method empty, so only an override
            // sees the report.
            case 3:
                this.scanStep = 0;
                openCloseDeviceCallBack(-9, 0, new String[0]);
                this.scannedDevices.clear();
                this.blckPub.finishScan();
                break;
            // Step 4 means a connect is under way, so only the stale results are dropped.
            case 4:
            default:
                this.scannedDevices.clear();
        }
    }

    /**
     * Dropping leDev lets the next scan pick a device again; scanStep is not changed here.
     */
    public void disconnectDeviceCallBack(int status, int connectionState) {
        if (this.leDev != null) {
            this.leDev = null;
            this.scannedDevices.clear();
        }
    }

    public void openCloseDeviceCallBack(int status, int operation, String... deviceIds) {
    }
}

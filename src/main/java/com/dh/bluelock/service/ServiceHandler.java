/*
 * Carries out the delayed work BluetoothBoardService posts to internalHandler on the main thread.
 * Code 5 writes one hex chunk to the write characteristic, 12 retries service discovery while a
 * characteristic is missing, and 13 resends the pending command as fresh code 5 chunks.
 */
package com.dh.bluelock.service;

import android.os.Handler;
import android.os.Message;

import com.dh.bluelock.util.BleUtils;

final class ServiceHandler extends Handler {

	final BluetoothBoardService service;

	ServiceHandler(BluetoothBoardService service) {
		super();
		this.service = service;
	}
	@Override
	public final void handleMessage(final Message message) {
        String msg = (String)message.obj;
        switch(message.what) {
            case 5:
                // A chunk is dropped, not requeued, when the link is not in state 2 or the write
                // characteristic is missing.
                if (msg != null && !msg.isEmpty()) {
                    BleUtils.logDebug("MSG_WHAT_SEND_MSG_TO_HOST");
                    BleUtils.logDebug("send CMD str: " + msg);
                    if (2 == service.connectionState) {
                        if (service.writeCharacteristic != null) {
                            service.writeCharacteristic.setValue(BleUtils.hexToBytes(msg));
                            if (service.bluetoothAdapter != null && service.gatt != null) {
                                service.gatt.writeCharacteristic(service.writeCharacteristic);
                            }
                        }
                    }
                }
                break;
            case 12:
                // Removing other queued 12 messages keeps overlapping timers from starting a
                // second retry.
                service.internalHandler.removeMessages(12);
                if ((service.writeCharacteristic == null || service.notifyCharacteristic == null) && service.gatt != null ) {
                    service.retryDiscovery();
                }
                break;
            case 13:
                // resend the pending commands, splitting long ones into two parts
                int nDelay = 1;
                // All parts go out one after another, 10 ms apart, in command order. Pending is
                // then cleared, so a command is resent at most once.
                for (int index = 0; index < service.pendingCommands.size(); index++) {
                    // Commands are split at 40 hex characters as in sendCommand, e.g. commands of
                    // 56 and 20 characters go out at 10, 20 and 30 ms.
                    String multiPArtCmd = (String) service.pendingCommands.get(index);
                    if (multiPArtCmd.length() <= 40) {
                        Message msg1 = new Message();
                        msg1.what = 5;
                        msg1.obj = multiPArtCmd;
                        service.internalHandler.sendMessageDelayed(msg1, nDelay * 10);
                    } else {
                        String med1 = multiPArtCmd.substring(0, 40);
                        String med2 = multiPArtCmd.substring(40, multiPArtCmd.length());
                        Message msg1 = service.internalHandler.obtainMessage(5);
                        msg1.obj = med1;
                        service.internalHandler.sendMessageDelayed(msg1, nDelay * 10);
                        nDelay++;
                        Message msg2 = service.internalHandler.obtainMessage(5);
                        msg2.obj = med2;
                        service.internalHandler.sendMessageDelayed(msg2, nDelay * 10);
                    }
                    nDelay++;
                }
                service.clearPendingCommands();
                break;
        }
	}
}

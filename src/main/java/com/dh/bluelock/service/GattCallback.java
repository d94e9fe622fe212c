/*
 * Turns GATT events into BluetoothBoardService state changes and hostHandler messages: code 1 for
 * connection state, 2 after successful discovery, and 3 for each complete received frame as hex
 * text. Incoming data is framed: a packet starting with the 55AA header whose declared length
 * exceeds the packet starts a FrameBuffer, and later packets without the header are appended until
 * it reports completion. When decryption is on in Constants, each frame's first 3 bytes stay plain
 * and the rest goes through decryptPayload. A dropped link is reconnected at most twice before
 * discovery succeeds; otherwise the GATT is closed.
 */
package com.dh.bluelock.service;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Message;

import com.dh.bluelock.object.FrameBuffer;
import com.dh.bluelock.util.BleUtils;
import com.dh.bluelock.util.CipherUtils;
import com.dh.bluelock.util.Constants;

final class GattCallback extends BluetoothGattCallback {

    /**
     * All shared state lives on the service; this class reads and writes its package-visible
     * fields directly.
     */
    final BluetoothBoardService service;

    GattCallback(BluetoothBoardService service) {
        this.service = service;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Any notification also retries characteristic lookup while either characteristic is
        // missing.
        if (service.writeCharacteristic == null || service.notifyCharacteristic == null) {
            service.setupCharacteristics();
        }
        if (BluetoothBoardService.heartRateCharUuid.equals(characteristic.getUuid())) {
            int flag = characteristic.getProperties();
            int format = -1;
            if ((flag & 0x01) != 0) {
                format = BluetoothGattCharacteristic.FORMAT_UINT16;
                BleUtils.logDebug("Heart rate format UINT16.");
            } else {
                format = BluetoothGattCharacteristic.FORMAT_UINT8;
                BleUtils.logDebug("Heart rate format UINT8.");
            }
            final int heartRate = characteristic.getIntValue(format, 1);
            BleUtils.logDebug(String.format("Received heart rate: %d", heartRate));
        } else {
            // The whole packet is first rendered as space-separated hex pairs, e.g. bytes 0x55
            // 0xAA give "55 AA ".
            byte[] value = characteristic.getValue();
            StringBuilder builder = new StringBuilder(value.length);
            byte[] data = value;
            int length = value.length;

            String res;
            for (int i = 0; i < length; i++) {
                byte b = data[i];
                builder.append(String.format("%02X ", new Object[]{Byte.valueOf(b)}));
            }

            res = builder.toString();
            if (value != null && value.length > 0) {

                // only the first 30 bytes are needed to read the frame header
                int countlength = 30;
                if (value.length <= countlength) {
                    countlength = value.length;
                }
                // Only up to 30 bytes are rendered for header parsing by extractPrefix and
                // parseHexAt4.
                builder = new StringBuilder(countlength);
                data = value;
                length = value.length;
                int count = 0;
                String head;
                for (int i = 0; i < length; i++) {
                    byte b = data[i];
                    builder.append(String.format("%02X ", new Object[]{Byte.valueOf(b)}));
                    count++;
                    if (count >= countlength) {
                        break;
                    }
                }
                BleUtils.extractTail(builder.toString());
                head = BleUtils.extractPrefix(builder.toString());
                // A header packet starts a new frame; its total length is the value parseHexAt4
                // reads from the header text plus 3, e.g. 17 gives 20 bytes.
                if ("55AA".equals(head)) {
                    int orgLength = value.length;
                    int reallength = BleUtils.parseHexAt4(builder.toString());
                    reallength += 3;

                    // Frame longer than this packet: buffer it and wait for continuation packets;
                    // an earlier unfinished buffer is replaced.
                    if (reallength > orgLength) {
                        service.frameBuffer = new FrameBuffer(reallength, value);
                        return;
                    }

                    // Plain mode forwards the whole packet as hex; encrypted mode joins the
                    // bytesPrefixHex text with decryptPayload's result for value.length - 3.
                    if (!Constants.NEED_ENCRYPT_OR_DECRYPT) {
                        builder = new StringBuilder(value.length);
                        data = value;
                        length = value.length;
                        for (int i = 0; i < length; i++) {
                            byte b = data[i];
                            builder.append(String.format("%02X ", new Object[]{Byte.valueOf(b)}));
                        }
                        res = builder.toString();
                    } else {
                        String prefix = BleUtils.bytesPrefixHex(value);
                        res = prefix + CipherUtils.decryptPayload(value, value.length - 3);
                    }
                    BleUtils.logDebug("receive decrypt data: " + res);

                    // Code 3 carries the frame text, matching the code dispatchEvent treats as the
                    // reply that cancels the pending resend.
                    Message message = new Message();
                    message.what = 3;
                    message.obj = res;
                    service.hostHandler.sendMessage(message);
                } else {
                    // A packet without the header counts as a continuation only while a frame is
                    // buffered; otherwise it is dropped.
                    if (service.frameBuffer != null) {
                        service.frameBuffer.append(value);
                        if (service.frameBuffer.isComplete()) {
                            // Once the buffer holds the declared length, the frame is converted as
                            // above, sent as code 3, and the buffer is cleared so the next header
                            // packet starts fresh.
                            final byte[] allData = service.frameBuffer.getData();

                            if (!Constants.NEED_ENCRYPT_OR_DECRYPT) {
                                StringBuilder frameBuilder = new StringBuilder(allData.length);
                                for (final byte eachByte : allData) {
                                    frameBuilder.append(String.format("%02X ", eachByte));
                                }
                                res = frameBuilder.toString();
                            } else {
                                String temp = BleUtils.bytesPrefixHex(allData);
                                String decryptData = CipherUtils.decryptPayload(allData, allData.length - 3);
                                res = temp + decryptData;
                            }
                            Message finishThreadMsg = new Message();
                            finishThreadMsg.what = 3;
                            finishThreadMsg.obj = res;
                            service.hostHandler.sendMessage(finishThreadMsg);
                            service.frameBuffer = null;
                        }
                    }
                }
            }

        }
    }


    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
        service.setupCharacteristics();
        if (status == 0) {
            if (BluetoothBoardService.heartRateCharUuid.equals(characteristic.getUuid())) {
                int flag = characteristic.getProperties();
                int format = -1;
                if ((flag & 0x01) != 0) {
                    format = BluetoothGattCharacteristic.FORMAT_UINT16;
                    BleUtils.logDebug("Heart rate format UINT16.");
                } else {
                    format = BluetoothGattCharacteristic.FORMAT_UINT8;
                    BleUtils.logDebug("Heart rate format UINT8.");
                }
                final int heartRate = characteristic.getIntValue(format, 1);
                BleUtils.logDebug(String.format("Received heart rate: %d", heartRate));
            } else {
                final byte[] allData = characteristic.getValue();
                StringBuilder builder = new StringBuilder(allData.length);
                for (final byte byteChar : allData) {
                    builder.append(String.format("%02X ", byteChar));
                }
                String res = builder.toString();
                // Same header parsing as for notifications: up to 30 bytes are hex-encoded for
                // extractPrefix and parseHexAt4.
                if (allData != null && allData.length > 0) {

                    // only the first 30 bytes are needed to read the frame header
                    int countlength = 30;
                    if (allData.length <= countlength) {
                        countlength = allData.length;
                    }
                    builder = new StringBuilder(countlength);
                    int count = 0;
                    String head;
                    for (byte b : allData) {
                        builder.append(String.format("%02X ", new Object[]{Byte.valueOf(b)}));
                        count++;
                        if (count >= countlength) {
                            break;
                        }
                    }
                    BleUtils.extractTail(builder.toString());
                    head = BleUtils.extractPrefix(builder.toString());
                    if ("55AA".equals(head)) {
                        int orgLength = allData.length;
                        int reallength = BleUtils.parseHexAt4(builder.toString());
                        reallength += 3;

                        // Partial frame: later notifications or reads without the header complete
                        // it.
                        if (reallength > orgLength) {
                            service.frameBuffer = new FrameBuffer(reallength, allData);
                            return;
                        }

                        if (!Constants.NEED_ENCRYPT_OR_DECRYPT) {
                            builder = new StringBuilder(allData.length);
                            for (final byte eachByte : allData) {
                                builder.append(String.format("%02X ", eachByte));
                            }
                            res = builder.toString();
                        } else {
                            String temp = BleUtils.bytesPrefixHex(allData);
                            String decryptData = CipherUtils.decryptPayload(allData, allData.length - 3);
                            res = temp + decryptData;
                        }
                        BleUtils.logDebug("receive decrypt data: " + res);

                        Message message = new Message();
                        message.what = 3;
                        message.obj = res;
                        service.hostHandler.sendMessage(message);
                    } else {
                        if (service.frameBuffer != null) {
                            service.frameBuffer.append(allData);
                            if (service.frameBuffer.isComplete()) {
                                final byte[] allDataFrame = service.frameBuffer.getData();
                                if (!Constants.NEED_ENCRYPT_OR_DECRYPT) {
                                    builder = new StringBuilder(allDataFrame.length);
                                    for (final byte eachByte : allDataFrame) {
                                        builder.append(String.format("%02X ", eachByte));
                                    }
                                    res = builder.toString();
                                } else {
                                    String temp = BleUtils.bytesPrefixHex(allDataFrame);
                                    String decryptData = CipherUtils.decryptPayload(allDataFrame, allDataFrame.length - 3);
                                    res = temp + decryptData;
                                }
                                Message finishThreadMsg = new Message();
                                finishThreadMsg.what = 3;
                                finishThreadMsg.obj = res;
                                service.hostHandler.sendMessage(finishThreadMsg);
                                // Clearing after delivery means a later headerless packet is
                                // ignored until a new header arrives.
                                service.frameBuffer = null;
                            }
                        }
                    }
                }
            }
        } else {
            service.refreshCache();
        }

    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int oldState, int newState) {
        BleUtils.logDebug("*********" + "DeviceAddr: " + service.deviceAddress + " oldState: " + oldState + " newState: " + newState);
        service.connectionState = newState;
        // On connect the discovery retry counter resets; lookup only succeeds if services are
        // already known, otherwise setupCharacteristics arms the retry timer and rediscovers.
        if(newState == 2) {
            service.lastConnectTime = System.currentTimeMillis();
            service.discoverRetries = 0;
            if(service.writeCharacteristic == null || service.notifyCharacteristic == null) {
                service.setupCharacteristics();
            }
            BleUtils.logDebug("Connected to GATT server.\nAttempting to start service discovery:");
        } else if(newState == 0) {
            // Close path: services were found, disconnect() set retryCount to 2, or two reconnects
            // already failed. The characteristics are forgotten and the GATT is closed.
            if((service.servicesReady || service.retryCount >= 2)) {
                service.writeCharacteristic = null;
                service.notifyCharacteristic = null;
                BleUtils.logDebug("Disconnected from GATT server.");
                service.closeGatt();
            } else {
                // The first retry reconnects directly and the second refreshes the cache first,
                // e.g. retryCount 0 reconnects and becomes 1, the next drop refreshes, reconnects
                // and becomes 2, and a third drop closes.
                if(service.retryCount > 0) {
                    service.refreshCache();
                    BleUtils.logDebug("clearCache BLE");
                }
                service.retryCount++;
                service.connect(gatt.getDevice().getAddress());
                BleUtils.logDebug("connect retryTime:  " + service.retryCount);
                // A drop that is being retried sends no state message to the host.
                return;
            }
        }

        // The host gets code 1 with the new state as text for connects, final disconnects and any
        // other state.
        Message message = new Message();
        message.what = 1;
        message.obj = "" + service.connectionState;
        service.hostHandler.sendMessage(message);
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        service.setupCharacteristics();
        if(status == 0) {
            service.retryCount = 0;
            service.servicesReady = true;
            service.setupCharacteristics();
            Message message;
            (message = new Message()).what = 2;
            message.obj = "" + service.connectionState;
            service.hostHandler.sendMessage(message);
        } else {
            service.refreshCache();
            BleUtils.logDebug("onServicesDiscovered received: " + status);
        }
    }
}

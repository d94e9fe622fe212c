/*
 * Android service that keeps one BLE GATT connection to a board and exchanges hex command strings
 * with it. connect opens or reuses the connection, setupCharacteristics finds the write and notify
 * characteristics and enables notifications, and sendCommand posts chunks of at most 40 hex
 * characters to internalHandler (ServiceHandler) for writing, with a timed resend of the last
 * command. GattCallback updates the package-visible fields shared by all three classes and posts
 * coded messages to hostHandler. dispatchEvent maps those codes to BoardCallback events. onCreate
 * must run before connect or sendCommand, since it creates pendingCommands and both handlers, and
 * initAdapter must succeed before connect can open anything.
 */
package com.dh.bluelock.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.dh.bluelock.callback.BoardCallback;
import com.dh.bluelock.object.FrameBuffer;
import com.dh.bluelock.util.BleUtils;
import com.dh.bluelock.util.CipherUtils;
import com.dh.bluelock.util.Constants;
import com.dh.bluelock.util.GattUuids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothBoardService extends Service {

    private static final String TAG = BluetoothBoardService.class.getSimpleName();

	/**
	 * Notifications come from this characteristic; it also takes writes when the service has no
	 * writeCharUuid characteristic.
	 */
	public final static UUID dataCharUuid = UUID.fromString(GattUuids.DATA_CHAR);

	public final static UUID serviceUuid = UUID.fromString(GattUuids.SERVICE);

	public final static UUID writeCharUuid = UUID.fromString(GattUuids.WRITE_CHAR);

	/**
	 * GattCallback only logs values from this characteristic as a heart rate and forwards nothing.
	 */
	public final static UUID heartRateCharUuid = UUID.fromString(GattUuids.HEART_RATE_CHAR);

	BluetoothAdapter bluetoothAdapter;

	BluetoothGatt gatt;

	private BluetoothManager bluetoothManager;

	BluetoothGattCharacteristic notifyCharacteristic;

	// write a value to the ble peripheral
	BluetoothGattCharacteristic writeCharacteristic;

	private BoardCallback callback;

	/**
	 * Address of the current link; connect reuses the existing GATT object when asked for the same
	 * address, and closeGatt sets it back to null.
	 */
	String deviceAddress;

	/**
	 * Holds Android profile state codes: 0 disconnected, 1 set by connect while connecting, 2
	 * connected as reported by GattCallback; sendCommand and ServiceHandler write only in state 2.
	 */
	int connectionState = 0;

	Handler hostHandler;

	/**
	 * Partial frame collected across packets when a frame's declared length exceeds one packet;
	 * GattCallback creates, fills and clears it.
	 */
	FrameBuffer frameBuffer;

	/**
	 * keep track ble connection retry times
	 */
	int retryCount = 0;
	long lastConnectTime;
	/**
	 * Set once discovery succeeds; a later disconnect then closes the GATT instead of
	 * reconnecting.
	 */
	boolean servicesReady = false;
	/**
	 * Counts retryDiscovery calls since the last connect; the count resets when the link comes up.
	 */
	int discoverRetries;

	private final int maxRetries = 2;
	private final BluetoothGattCallback gattCallback = new GattCallback(this);
	Handler internalHandler;
	/**
	 * Holds at most the last command from sendCommand; ServiceHandler resends it on message 13
	 * unless received data clears it first.
	 */
	List pendingCommands;
	private final IBinder binder = new LocalBinder(this);

	/**
	 * Exceptions from the listener are swallowed so they do not propagate into the handler or GATT
	 * callback that raised the event.
	 */
	private void notifyCallback(String action, String cmd, String data) {
		if(callback != null) {
			try {
				callback.onEvent(action, cmd, data);
			} catch (Exception e) {
			}
		}

	}

	// 刷新ble cache
	final void refreshCache() {
		// Calls BluetoothGatt's hidden refresh method through reflection to drop the cached
		// service list, so the next discovery reads services from the device again; every
		// exception, including one from a null gatt, is ignored.
		try {
			Method refresh;
			if((refresh = this.gatt.getClass().getMethod("refresh")) != null) {
				((Boolean)refresh.invoke(this.gatt)).booleanValue();
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (IllegalArgumentException e) {
		} catch (InvocationTargetException e) {
		} catch (Exception e) {
		}

	}

	// setup BLE-notification , use to receive data send from ble
	final void setupCharacteristics() {
		// Does work only while either characteristic is missing, so calls after a complete setup
		// do nothing.
		if(this.writeCharacteristic == null || this.notifyCharacteristic == null) {
			if(this.gatt == null) {
				return;
			}

			BluetoothGattService service = this.gatt.getService(serviceUuid);
			if(service != null) {
				// The dedicated write characteristic is preferred; the data characteristic is the
				// fallback for writes.
				this.writeCharacteristic = service.getCharacteristic(writeCharUuid);
				if(this.writeCharacteristic == null) {
					this.writeCharacteristic = service.getCharacteristic(dataCharUuid);
				}
				this.notifyCharacteristic = service.getCharacteristic(dataCharUuid);
                // A characteristic is still missing: message 12 is armed for one second later so
                // ServiceHandler retries again if needed, and discovery restarts now through the
                // counted retry.
                if ((this.writeCharacteristic == null || this.notifyCharacteristic == null) && gatt != null) {
                    internalHandler.removeMessages(12);
                    internalHandler.sendEmptyMessageDelayed(12, 1000L);
                    retryDiscovery();
                    return;
                }
				if(this.notifyCharacteristic != null) {
					if(this.bluetoothAdapter != null && this.gatt != null) {
						// Notifications need both the local enable and a write of the client
						// configuration descriptor to the device; only the heart-rate and data
						// characteristics get that descriptor write.
						this.gatt.setCharacteristicNotification(this.notifyCharacteristic, true);
						if(heartRateCharUuid.equals(this.notifyCharacteristic.getUuid())) {
							BluetoothGattDescriptor descriptor = this.notifyCharacteristic.getDescriptor(UUID.fromString(GattUuids.CLIENT_CONFIG));
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							this.gatt.writeDescriptor(descriptor);
						}
						if(dataCharUuid.equals(this.notifyCharacteristic.getUuid())) {
							BluetoothGattDescriptor descriptor = this.notifyCharacteristic.getDescriptor(UUID.fromString(GattUuids.CLIENT_CONFIG));
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							this.gatt.writeDescriptor(descriptor);
						}
					}
				}
				// Reached only with both characteristics found; writes without response let
				// ServiceHandler send chunks without waiting for acknowledgements.
				this.writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

                // Posts code 4 with data "1" to hostHandler after 20 ms; dispatchEvent maps code 4
                // to a serviceAction event.
                Message foundService = new Message();
                foundService.what = 4;
				foundService.obj = "1";
                hostHandler.sendMessageDelayed(foundService, 20);
				BleUtils.logDebug("service found.");
				Log.e(TAG, "service found.");
			}

            // Reached when the service itself is absent: same one-second retry timer, but
            // discovery restarts directly without counting toward discoverRetries.
            if ((this.writeCharacteristic == null || this.notifyCharacteristic == null) && gatt != null) {
                internalHandler.removeMessages(12);
                internalHandler.sendEmptyMessageDelayed(12, 1000L);
                gatt.discoverServices();
                return;
            }
		}

	}
	/**
	 * With maxRetries 2 the third and later attempts also refresh the cache, e.g. discoverRetries
	 * 3 > 2 calls refreshCache before the next discovery result.
	 */
	final void retryDiscovery() {
        if (gatt != null) {
            gatt.discoverServices();
            discoverRetries++;
            if (discoverRetries > maxRetries) {
                refreshCache();
            }
        }
    }
    /**
     * Drops the pending command and cancels its scheduled resend.
     */
    final void clearPendingCommands() {
        pendingCommands.clear();
        internalHandler.removeMessages(13);
    }


	// 1: connection state changed, 3: data arrived, 4: service found
	public final void dispatchEvent(int what, String data) {
        // A received frame (3) counts as the reply to the pending command, so its resend is
        // cancelled before the listener sees it; the cmd field is what extractTail takes from the
        // frame text. Any other code, such as 2, produces no event.
        switch(what) {
        case 1:
            BleUtils.parseHexInt(data);
            // The state arrives as decimal text and is parsed with parseHexInt; for the
            // single-digit states 0 to 3 both readings agree.
            notifyCallback("connDevice", null, "" + BleUtils.parseHexInt(data));
            break;
        case 4:
            notifyCallback("serviceAction", null, data);
            break;
        case 3:
            this.clearPendingCommands();
            String msg = BleUtils.extractTail(data);
            notifyCallback("dataArrive", msg, data);
            BleUtils.logDebug("cmd: " + msg);
            break;
        }

	}

	public final void setCallback(BoardCallback callback) {
		this.callback = callback;
	}

    /**
     * is ble ready to send data
     */
	public final boolean isReady() {
        return this.gatt != null && this.writeCharacteristic != null && this.notifyCharacteristic != null;
	}

	public final boolean connect(String address) {
        boolean isSuccess = true;
        try {
            pendingCommands.clear();
            BleUtils.logDebug("*********" + "connect new Addr: " + address + " oldAddr: " + this.deviceAddress);
            if(this.bluetoothAdapter == null || address == null) {
                isSuccess = false;
                return isSuccess;
            }

            // Same address with a live GATT object: reconnect it instead of creating a new one;
            // retryCount and servicesReady keep their values.
            if(this.deviceAddress != null && address.equals(this.deviceAddress) && this.gatt != null) {
                if(this.gatt.connect()) {
                    this.gatt.discoverServices();
                    this.connectionState = 1;
                } else {
                    isSuccess = false;
                }
                return isSuccess;
            }

            BluetoothDevice device;
            if((device = this.bluetoothAdapter.getRemoteDevice(address)) == null) {
                isSuccess = false;
                return isSuccess;
            }

            // A new device resets the retry counter and the discovery flag, so GattCallback may
            // again retry a dropped connection up to twice.
            this.retryCount = 0;
            this.servicesReady = false;
            // autoConnect false asks for a direct connection attempt; all events arrive in
            // gattCallback.
            this.gatt = device.connectGatt(this, false, this.gattCallback);
            this.gatt.discoverServices();
            Log.d(TAG, "Trying to create a new connection.");
            this.deviceAddress = address;
            this.connectionState = 1;
            return isSuccess;
        } catch (Exception e) {
            return isSuccess;
        }

	}

	/**
	 * When not connected the command is dropped and only a reconnect to the last address starts;
	 * the caller has to send again once the link is up.
	 */
	public final void sendCommand(String command) {
        BleUtils.logDebug("send org cmd: " + command);
		if(this.connectionState != 2) {
			this.connect(this.deviceAddress);
        } else {
            if(this.writeCharacteristic == null) {
                this.setupCharacteristics();
            }
            if(this.writeCharacteristic == null) {
                this.gatt.discoverServices();
            }

			// The first 6 hex characters (3 bytes) stay as they are. The transformed payload is
			// rebuilt as the first 4 header characters, its length in bytes, the payload minus its
			// last byte and a new checksum over length plus payload. Everything after the first 3
			// bytes is then encrypted, e.g. a 10-character transformed payload gives a length of
			// 5.
			if(Constants.NEED_ENCRYPT_OR_DECRYPT) {
				String header = command.substring(0, 6);
                String transformed = CipherUtils.transformHex(command.substring(6, command.length()));
                String lengthHex = BleUtils.toPaddedHex(transformed.length() / 2, 2);
				String frame = header.substring(0, 4) + lengthHex;
                String checksum = BleUtils.checksumHex(lengthHex + transformed.substring(0, transformed.length() - 2));
				frame = frame + transformed.substring(0, transformed.length() - 2) + checksum;
				command = frame.substring(0, 6) + BleUtils.bytesToHex(CipherUtils.encryptHex(frame.substring(6, frame.length())));
			}

            // Only the newest command is kept for resend, and its timer restarts on each call:
            // 2000 ms, 4000 ms for "22" or "26", plus 1500 ms when the device name's first two
            // characters parse to 0, e.g. "22" on such a device waits 5500 ms.
            this.pendingCommands.clear();
            this.pendingCommands.add(command);
            this.internalHandler.removeMessages(13);
            int sendHolDelay = 2000;
            if (command.equals("22") || command.equals("26")) {
                sendHolDelay = 4000;
            }
            try {
                if (BleUtils.parseHexInt(this.gatt.getDevice().getName().substring(0, 2)) == 0) {
                    sendHolDelay += 1500;
                }
            } catch (Exception ex) {

            }
            this.internalHandler.sendEmptyMessageDelayed(13, sendHolDelay);

            if(this.writeCharacteristic != null) {

                // Delay before the first write uses the same name prefix: 100 ms for values 11 or
                // 12, 1200 ms for 0, otherwise 10 ms.
                int timeIntaval = 10;
                try {
                    switch (BleUtils.parseHexInt(this.gatt.getDevice().getName().substring(0, 2))) {
                        case 11:
                        case 12:
                            timeIntaval = 100;
                            break;
                        case 0:
                            timeIntaval = 1200;
                            break;
                    }
                } catch (Exception ex) {

                }
                BleUtils.logDebug("timeIntaval: " + timeIntaval);

                // A command over 40 hex characters (20 bytes) is split into two writes 10 ms
                // apart, and everything past 40 goes into the second, e.g. 56 characters become 40
                // then 16.
                if (command.length() <= 40) {
                    Message message = new Message();
                    message.what = 5;
                    message.obj = command;
                    this.internalHandler.sendMessageDelayed(message, timeIntaval);
                } else {
                    String firstPart = command.substring(0, 40);
                    String secondPart = command.substring(40, command.length());
                    Message firstMessage = new Message();
                    firstMessage.what = 5;
                    firstMessage.obj = firstPart;
                    this.internalHandler.sendMessageDelayed(firstMessage, timeIntaval);
                    Message secondMessage = new Message();
                    secondMessage.what = 5;
                    secondMessage.obj = secondPart;
                    this.internalHandler.sendMessageDelayed(secondMessage, (timeIntaval + 10));
                }
            }

        }

	}

	/**
	 * Returns false when there is no Bluetooth manager or adapter; a disabled adapter only
	 * triggers the system enable request and still returns true, so the caller cannot assume
	 * Bluetooth is on.
	 */
	public final boolean initAdapter() {
        if(this.bluetoothManager == null) {
            this.bluetoothManager = (BluetoothManager)this.getSystemService("bluetooth");
            if(this.bluetoothManager == null) {
                return false;
            }
        }

        this.bluetoothAdapter = this.bluetoothManager.getAdapter();
        if(this.bluetoothAdapter == null) {
            return false;
        } else {
            // enable the bluetooth
            if(!this.bluetoothAdapter.isEnabled()) {
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                // FLAG_ACTIVITY_NEW_TASK, required to start an activity from a service context.
                intent.addFlags(268435456);
                this.startActivity(intent);
            }
        }
        return true;
	}

	/**
	 * Setting retryCount to 2 makes GattCallback close the GATT on the coming disconnect instead
	 * of reconnecting.
	 */
	public final void disconnect() {
        try {
            BleUtils.logDebug("*********" + "disconnect addr: " + this.deviceAddress);
            if(this.bluetoothAdapter != null) {
                this.retryCount = 2;
                BleUtils.logDebug("start mBluetoothGatt disconnect ");
                if(this.gatt != null) {
                    this.gatt.disconnect();
                }
            }
        } catch (Exception ex) {

        }

	}

	/**
	 * After this, connect builds a fresh connection even for the same address, because
	 * deviceAddress and gatt are null.
	 */
	public final void closeGatt() {
        try {
            BleUtils.logDebug("*********" + "call close method");
            if(this.gatt != null) {
                BleUtils.logDebug("*********" + "close addr: " + this.gatt.getDevice().getAddress());
                this.deviceAddress = null;
                this.connectionState = 0;
                this.gatt.close();
                this.gatt = null;
            }
        } catch (Exception ex) {

        }

	}

	public final int getConnectionState() {
		return this.connectionState;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Both handlers are created here on the main thread, so they use its looper and all their
		// delayed writes and retries run there.
		this.pendingCommands = new ArrayList();
		this.internalHandler = new ServiceHandler(this);
		this.hostHandler = new HostHandler(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Unbinding closes the connection, so the link lasts only while a client stays bound.
		this.closeGatt();
		return super.onUnbind(intent);
	}
}

package com.fenrebex.citysharehouse;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dh.bluelock.service.BluetoothBoardService;
import com.dh.bluelock.util.Constants;
import com.dh.bluelock.util.GattUuids;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.robolectric.Shadows.shadowOf;

/**
 * A Bluetooth door lock for the tests, on Robolectric's shadowed Bluetooth stack: a scanned device
 * named as the library expects ("0A" + its device id), with the lock board's GATT service, that
 * answers the commands written to it as the lock protocol of com.dh.bluelock says (frames "55AA",
 * length, AES-ciphered body with command, sequence, device id, parameters and XOR checksum).
 *
 * Use (before the screen or code under test first calls BlueLockPub.bleLockInit in the test):
 * - {@code FakeLock lock = FakeLock.install("1A2B3C4D", "AA:BB:CC:DD:EE:01", "12345678")}: turns
 *   Bluetooth on, grants the Bluetooth permissions, lets the app bind BluetoothBoardService and
 *   puts the lock in range (every scan sees it). The device id is 8 hex digits (a key's
 *   KEYLOCKID), the address a key's KEYLOCKMAC, the password the 8 characters that DMSPub.openLock
 *   sends for a key: Utils.d(KEYLOCKPASSWORD, appKey).substring(0, 8) (both 32 hex digits).
 * - {@code FakeLock.noLockNearby()}: the same without any lock in range.
 * - {@code lock.refuse()}: the lock answers every command with status 11 (key not registered); a
 *   wrong password gets status 1. The library reports the status as the result (0: opened).
 * - {@code lock.opens()}: how often it opened; {@code lock.connected()}: whether a GATT link is up.
 * - {@code FakeLock.run(millis)}: runs the main looper for that long; the library's steps (scan
 *   rounds, service discovery, the scan time) are delayed messages, so tests advance the clock.
 * - {@code decode(frame)} / {@code encode(...)}: the lock's side of the framing, for tests of it.
 */
public final class FakeLock {
    public static final String TYPE = "0A";

    private final String deviceId;
    private final String mac;
    private final String password;
    private boolean refusing;
    private int opens;
    private BluetoothGatt gatt;
    /** The library's GATT callback, which the lock's own callback stands in front of. */
    private BluetoothGattCallback app;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    private FakeLock(String deviceId, String mac, String password) {
        this.deviceId = deviceId;
        this.mac = mac;
        this.password = password;
    }

    public static FakeLock install(String deviceId, String mac, String password) {
        BluetoothAdapter adapter = bluetoothOn();
        FakeLock lock = new FakeLock(deviceId, mac, password);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(TYPE + deviceId);
        shadowOf(device).setGattConnectionInterceptor(lock::attach);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0L));
        return lock;
    }

    public static void noLockNearby() {
        bluetoothOn();
    }

    public void refuse() {
        refusing = true;
    }

    public int opens() {
        return opens;
    }

    public boolean connected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static BluetoothAdapter bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothBoardService service = Robolectric.setupService(BluetoothBoardService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothBoardService.class),
                service.onBind(null));
        return adapter;
    }

    /** A new GATT link to the lock: it offers the board service and comes up once the app returns. */
    private void attach(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(GattUuids.SERVICE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(UUID.fromString(GattUuids.DATA_CHAR),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        data.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(GattUuids.CLIENT_CONFIG),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(data);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(data);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                received(g, c, c.getValue());
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(mac));
    }

    /** Gathers the writes of one frame; a whole frame is answered by notifications of 20 bytes. */
    private void received(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] chunk) {
        incoming.write(chunk, 0, chunk.length);
        byte[] frame = incoming.toByteArray();
        if (frame.length < 3 || frame.length < (frame[2] & 0xff) + 3) {
            return;
        }
        incoming.reset();
        Command command = decode(frame);
        if (command == null || !command.deviceId.equals(deviceId)) {
            return;
        }
        int status;
        if (refusing) {
            status = 11;
        } else if (!password.equals(command.text(0))) {
            status = 1;
        } else {
            status = 0;
            opens++;
        }
        byte[] reply = encode(command.code, command.sequence, deviceId, status);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < reply.length; i += 20) {
                c.setValue(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
                app.onCharacteristicChanged(g, c);
            }
        });
    }

    /** A command as the lock reads it. */
    public static final class Command {
        public int code;
        public int sequence;
        public String deviceId;
        public byte[] params;

        /** The n-th text parameter (a length byte and UTF-8 bytes). */
        public String text(int n) {
            int at = 0;
            for (int i = 0; i < n; i++) at += 1 + (params[at] & 0xff);
            return new String(params, at + 1, params[at] & 0xff, StandardCharsets.UTF_8);
        }
    }

    /** The lock's reading of a frame; null when its checksum is wrong. */
    public static Command decode(byte[] frame) {
        byte[] body = cipher(Cipher.DECRYPT_MODE, Arrays.copyOfRange(frame, 3, frame.length));
        int sum = frame[2];
        for (int i = 0; i < body.length - 1; i++) sum ^= body[i];
        if ((byte) sum != body[body.length - 1] || (frame[2] & 0xff) != body.length) {
            return null;
        }
        Command command = new Command();
        command.code = body[0] & 0xff;
        command.sequence = ((body[1] & 0xff) << 8) | (body[2] & 0xff);
        command.deviceId = String.format("%02X%02X%02X%02X", body[3], body[4], body[5], body[6]);
        command.params = Arrays.copyOfRange(body, 7, body.length - 1);
        return command;
    }

    /** The lock's reply frame: command, sequence, device id and status, padded and ciphered. */
    public static byte[] encode(int code, int sequence, String deviceId, int status) {
        byte[] body = new byte[16];
        body[0] = (byte) code;
        body[1] = (byte) (sequence >> 8);
        body[2] = (byte) sequence;
        for (int i = 0; i < 4; i++) body[3 + i] = (byte) Integer.parseInt(deviceId.substring(i * 2, i * 2 + 2), 16);
        body[7] = (byte) status;
        int sum = body.length;
        for (int i = 0; i < body.length - 1; i++) sum ^= body[i];
        body[15] = (byte) sum;
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, body);
        byte[] frame = new byte[3 + sealed.length];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) sealed.length;
        System.arraycopy(sealed, 0, frame, 3, sealed.length);
        return frame;
    }

    private static byte[] cipher(int mode, byte[] data) {
        try {
            byte[] key = new byte[16];
            for (int i = 0; i < 16; i++) key[i] = (byte) Integer.parseInt(Constants.CIPHER_KEY.substring(i * 2, i * 2 + 2), 16);
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(mode, new SecretKeySpec(key, "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

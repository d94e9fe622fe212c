/*
 * Checks the lock library's command framing and cipher helpers against FakeLock's reading of a
 * frame, and checks that a key deciphers what it ciphered. It also runs a whole open attempt with
 * a wrong password over the shadowed Bluetooth stack.
 */
package com.fenrebex.citysharehouse;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.libtest.common.Utils;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.dh.bluelock.util.BleUtils;
import com.dh.bluelock.util.CipherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** The Bluetooth lock library against a lock on the shadowed Bluetooth stack. */
@RunWith(RobolectricTestRunner.class)
public class BlueLockTest {
    private static final String ID = "1A2B3C4D";
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private static final String PASSWORD = "12345678";

    /** What the library reports of opening. */
    static final class Results extends BlueLockPubCallBackBase {
        /**
         * Each entry is the status, then a space and the first device id if there is one, e.g. "1
         * 1A2B3C4D".
         */
        final List<String> opens = new ArrayList<>();

        @Override
        public void openCloseDeviceCallBack(int status, int operation, String... deviceIds) {
            opens.add(status + (deviceIds.length > 0 ? " " + deviceIds[0] : ""));
        }
    }

    private static Results open(String password) {
        // FakeLock.install must already have run, as it does in the open test, so the library
        // finds Bluetooth on and its service bindable.
        BlueLockPub pub = BlueLockPub.bleLockInit(RuntimeEnvironment.getApplication());
        Results results = new Results();
        pub.addResultCallBack(results);
        FakeLock.run(10);
        LEDevice device = new LEDevice();
        device.setDeviceAddr(MAC);
        pub.setLockMode(2, null, false);
        pub.oneKeyOpenDevice(device, ID, password);
        // Advances the looper clock 5 s so that the library's delayed scan, connect and discovery
        // steps and the lock's posted reply all run before the callback is removed.
        FakeLock.run(5000);
        pub.removeResultCallBack(results);
        return results;
    }

    @Test
    public void commandsAreFramedAndCipheredInWholeBlocksThatTheLockReads() {
        // Command 0D, sequence 7, the id, then one text parameter: length 08 and the eight
        // password bytes. That is 1 + 2 + 4 + 1 + 8 = 16 bytes, or 32 hex digits.
        String body = "0D" + "0007" + ID + "08" + BleUtils.bytesToHex(PASSWORD.getBytes());
        String length = BleUtils.toPaddedHex(body.length() / 2 + 1, 2);
        String padded = CipherUtils.transformHex(body + BleUtils.checksumHex(length + body));
        // Body plus checksum comes out padded to 64 hex digits, which is two 16-byte AES blocks,
        // with the checksum as the last byte.
        assertEquals(64, padded.length());
        assertEquals(BleUtils.checksumHex(length + body), padded.substring(62));
        assertEquals(32, CipherUtils.transformHex(padded.substring(0, 32)).length());

        // The last byte is replaced by a checksum over 0x20 (the 32-byte frame length) and the
        // body, which is what FakeLock.decode recomputes starting from frame[2].
        String framed = padded.substring(0, 62) + BleUtils.checksumHex("20" + padded.substring(0, 62));
        byte[] frame = BleUtils.hexToBytes("55AA20" + BleUtils.bytesToHex(CipherUtils.encryptHex(framed)));
        assertNotEquals(framed, BleUtils.bytesToHex(frame).substring(6));
        assertEquals(framed, CipherUtils.decryptPayload(frame, frame.length - 3));
        FakeLock.Command read = FakeLock.decode(frame);
        assertEquals(0x0D, read.code);
        assertEquals(7, read.sequence);
        assertEquals(ID, read.deviceId);
        assertEquals(PASSWORD, read.text(0));

        // The reply carries status 2. After the six hex digits of the prefix, the code sits at 6
        // to 8, the sequence at 8 to 12, the id at 12 to 20 and the status at 20 to 22.
        byte[] reply = FakeLock.encode(0x0D, 7, ID, 2);
        String readBack = BleUtils.bytesPrefixHex(reply) + CipherUtils.decryptPayload(reply, reply.length - 3);
        assertEquals("0D", BleUtils.extractTail(readBack));
        assertEquals(ID + "02", readBack.substring(12, 22));
    }

    @Test
    public void keysDecipherWhatTheyCipherWithHexLettersAndBytesBelowSixteen() {
        String plain = "00112233445566778899AABBCCDDEEFF";
        String key = "0F1E2D3C4B5A69788796A5B4C3D2E1F0";
        assertEquals(plain, Utils.d(Utils.e(plain, key), key));
    }

    @Test
    public void aWrongPasswordLeavesTheLockShut() {
        FakeLock lock = FakeLock.install(ID, MAC, PASSWORD);
        assertEquals(Arrays.asList("1 " + ID), open("87654321").opens);
        assertEquals(0, lock.opens());
        assertFalse(lock.connected());
    }
}

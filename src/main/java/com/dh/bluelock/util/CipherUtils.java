package com.dh.bluelock.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES (ECB, whole blocks) of frame bodies with the key in Constants. */
public final class CipherUtils {

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance(AccessCodes.getCipherAlgorithm() + "/" + AccessCodes.getCipherMode() + "/NoPadding");
        c.init(mode, new SecretKeySpec(BleUtils.hexToBytes(Constants.CIPHER_KEY), AccessCodes.getCipherAlgorithm()));
        return c;
    }

    /** Pads a body (hex, ending in its checksum byte) with zero bytes to whole cipher blocks. */
    public static String transformHex(String body) {
        StringBuilder sb = new StringBuilder(body);
        while (sb.length() % 32 != 0) {
            sb.insert(sb.length() - 2, "00");
        }
        return sb.toString();
    }

    public static byte[] encryptHex(String hex) {
        try {
            return cipher(Cipher.ENCRYPT_MODE).doFinal(BleUtils.hexToBytes(hex));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Deciphers the length bytes after the three-byte head of a frame, as hex. */
    public static String decryptPayload(byte[] frame, int length) {
        try {
            return BleUtils.bytesToHex(cipher(Cipher.DECRYPT_MODE).doFinal(frame, 3, length));
        } catch (Exception e) {
            AccessCodes.logDebug("bad frame: " + e);
            return "";
        }
    }
}

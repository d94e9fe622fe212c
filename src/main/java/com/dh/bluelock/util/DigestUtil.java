package com.dh.bluelock.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The digest that AccessCodes derives its keys from: encode gives hex, digestHex its MD5. */
final class DigestUtil {
    static String encode(String text) {
        return BleUtils.bytesToHex(text.getBytes(StandardCharsets.UTF_8));
    }

    static String digestHex(String hex) {
        try {
            return BleUtils.bytesToHex(MessageDigest.getInstance("MD5").digest(BleUtils.hexToBytes(hex)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

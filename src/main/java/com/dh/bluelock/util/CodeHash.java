package com.dh.bluelock.util;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/** A short hash of a text, as at most seven hex digits. */
final class CodeHash {
    static String hashHex(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return Long.toHexString(crc.getValue() & 0xFFFFFFFL);
    }
}

package com.dh.bluelock.util;

/** Settings of the lock protocol: logging, whether frames are ciphered, and the cipher key. */
public final class Constants {
    /** Logs the frames through AccessCodes.logDebug. */
    public static boolean DEBUGGABLE = false;

    /** Frame bodies are AES ciphered both ways; the header "55AA" and the length stay plain. */
    public static final boolean NEED_ENCRYPT_OR_DECRYPT = true;

    /** The AES-128 key that the locks share with the app, as hex. */
    public static final String CIPHER_KEY = "3A61C0D24E9B7F1825C6E40B9D73A15F";
}

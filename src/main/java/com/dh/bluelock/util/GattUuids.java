package com.dh.bluelock.util;

/** The GATT service and characteristics of the lock board. */
public final class GattUuids {
    public static final String SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    /** Notifies the replies; commands are written to it on a board without WRITE_CHAR. */
    public static final String DATA_CHAR = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_CHAR = "0000ffe2-0000-1000-8000-00805f9b34fb";
    public static final String HEART_RATE_CHAR = "00002a37-0000-1000-8000-00805f9b34fb";
    /** The client configuration descriptor that turns notifications on. */
    public static final String CLIENT_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
}

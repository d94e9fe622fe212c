package com.dh.bluelock.callback;

/**
 * Receives the events of BluetoothBoardService: "connDevice" (data: the connection state),
 * "serviceAction" (data "1": the lock's service is ready) and "dataArrive" (cmd: the command byte
 * of a reply, data: the whole deciphered frame as hex).
 */
public interface BoardCallback {
    /**
     * BlueLockPub parses the data of connDevice and serviceAction with Integer.parseInt, so it
     * must be a decimal number.
     */
    void onEvent(String action, String cmd, String data);
}

// Stands in for a utility of NetEase's live capture SDK (not served); it does the real work.
package com.netease.LSMediaCapture.util.storage;

public enum StorageType {
    TYPE_LOG("log");

    final String directory;

    StorageType(String directory) {
        this.directory = directory;
    }
}

// Stands in for a utility of NetEase's live capture SDK (not served); it does the real work.
package com.netease.LSMediaCapture.util.storage;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The path of a file of the given type under the SDK's folder on external storage. */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), "LSMediaCapture"), type.directory);
        return new File(dir, fileName).getPath();
    }
}

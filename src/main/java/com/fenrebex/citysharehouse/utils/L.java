/*
 * Error-level log lines under a fixed app tag or a given one; a null message is logged as "null".
 */
package com.fenrebex.citysharehouse.utils;

import android.util.Log;

/**
 * Short log calls under one tag.
 */
public class L {

    private static final String TAG = "citysharehouse";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

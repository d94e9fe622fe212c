// Stands in for Baidu's walking navigation SDK internals (its route engine can't be had here).
package com.baidu.platform.comapi.wnplatform.c;

import android.util.Log;

/** Log. */
public class a {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}

package com.fenrebex.citysharehouse.Live.crash;

import android.content.Context;
import android.os.Build;

/**
 * The text of a crash log: "count:N" on the first line (CrashSaver reads it back), then the time,
 * whether the crash was uncaught, the app and device, and the stack trace.
 */
class CrashSnapshot {

    static String snapshot(Context context, boolean isUncaught, String crashTime, String stackTrace, int count) {
        return "count:" + count + "\n"
                + "time:" + crashTime + "\n"
                + "uncaught:" + isUncaught + "\n"
                + "package:" + context.getPackageName() + "\n"
                + "device:" + Build.MODEL + " " + Build.VERSION.RELEASE + "\n"
                + stackTrace;
    }
}

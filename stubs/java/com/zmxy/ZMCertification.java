// Stands in for Zhima (Sesame) certification (its face check service can't be had here):
// a started certification finishes as passed, checking nothing.
package com.zmxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZMCertification {
    private static final ZMCertification INSTANCE = new ZMCertification();
    private ZMCertificationListener listener;

    public static ZMCertification getInstance() {
        return INSTANCE;
    }

    public void setZMCertificationListener(ZMCertificationListener listener) {
        this.listener = listener;
    }

    /** Reports a passed certification on the main thread after this returns. */
    public void startCertification(Activity activity, String bizNo, String merchantId, Map<String, String> extParams) {
        final ZMCertificationListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // bizNo, merchantId and extParams are ignored; the real service runs a face check
                // with them.
                target.onFinish(false, true, 0);
            }
        });
    }
}

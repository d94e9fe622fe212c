// Stands in for Baidu's location SDK (no location service or device here): it reports the
// place set by the system properties citysharehouse.lat / citysharehouse.lng, or a fixed default.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** Used when the properties are unset: the centre of Beijing. */
    private static final String DEFAULT_LAT = "39.908823";
    private static final String DEFAULT_LNG = "116.397470";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    /**
     * The context is ignored here; Baidu's client starts its location service with it.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Reports one location to the listeners, on the main thread after this returns, unless stopped. */
    public void start() {
        started = true;
        final BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("citysharehouse.lat", DEFAULT_LAT)),
                Double.parseDouble(System.getProperty("citysharehouse.lng", DEFAULT_LNG)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}

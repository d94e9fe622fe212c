// Stands in for Baidu's walking navigation SDK internals (its route engine can't be had here).
package com.baidu.platform.comapi.walknavi;

import com.baidu.mapapi.map.MapView;

/** The navigation engine's entry point. */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final MapHolder mapHolder = new MapHolder();

    public static b_2 a() {
        return INSTANCE;
    }

    public MapHolder B() {
        return mapHolder;
    }

    /** Holds the navigation map view: none here, as no navigation screen runs. */
    public static class MapHolder {
        public MapView a() {
            return null;
        }
    }
}

// Stands in for Baidu's location SDK (no location service or device here): it reports the
// place set by the system properties citysharehouse.lat / citysharehouse.lng, or a fixed default.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

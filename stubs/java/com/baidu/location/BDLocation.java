// Stands in for Baidu's location SDK (no location service or device here): it reports the
// place set by the system properties citysharehouse.lat / citysharehouse.lng, or a fixed default.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres: none known. */
    public float getRadius() {
        return 0f;
    }
}

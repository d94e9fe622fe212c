/*
 * Passes on the device's heading. start registers this object for the default orientation sensor
 * at UI rate, and stop unregisters it. Each reading's first value goes to the listener set by
 * setOnOrientationListener when it differs by more than one degree from the last value passed on.
 * Without a sensor manager or an orientation sensor, start registers nothing and no headings
 * arrive.
 */
package com.fenrebex.citysharehouse.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device's heading (degrees from north) from the orientation sensor while started.
 */
public class OrientationListener implements SensorEventListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private final SensorManager sensorManager;
    private OnOrientationListener listener;
    /**
     * Starts at 0, so a first reading of 0.5 is dropped while 1.5 is passed on.
     */
    private float lastX;

    public OrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // There is no wrap at 360: after 0.5, a reading of 359.8 differs by 359.3 and is passed
        // on.
        float x = event.values[0];
        // Small jitters are not reported; they add up against the last reported heading.
        if (Math.abs(x - lastX) > 1.0 && listener != null) {
            listener.onOrientationChanged(x);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

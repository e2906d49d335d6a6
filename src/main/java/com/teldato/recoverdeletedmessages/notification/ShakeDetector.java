/*
 * Implements SensorEventListener with empty callbacks, so any sensor readings or accuracy changes
 * delivered to it have no effect.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }
}

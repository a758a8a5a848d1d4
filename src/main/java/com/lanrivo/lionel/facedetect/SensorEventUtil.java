/*
 * Tracks a coarse screen orientation code from 0 to 3 using gravity readings from the
 * accelerometer. The constructor registers the instance with the system sensor manager at normal
 * delay. Each accelerometer event works the code out again from the x, y and z values, and
 * orientation-sensor events are only logged.
 */
package com.lanrivo.lionel.facedetect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class SensorEventUtil implements SensorEventListener {

    /**
     * Starts at 0 and is overwritten on every accelerometer event; nothing here resets it.
     */
    public int orientation = 0; // 屏幕方向

    public SensorEventUtil(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        // This branch only logs and leaves orientation unchanged.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            final float x = event.values[SensorManager.DATA_X];
            final float y = event.values[SensorManager.DATA_Y];
            final float z = event.values[SensorManager.DATA_Z];
            Log.i("zc", "onSensorChanged: orientation: " + orientation + " x/y/z: " + x + "/" + y + "/" + z);
        } else {
            accelerometer(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Sensor.TYPE_ACCELEROMETER 加速传感器 (运动或是屏幕的方向。)
    private void accelerometer(SensorEvent event) {
        if (event.sensor == null) return;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            // 6.93672028188116 约为 9.81 * sin(45°)，4.905 为 9.81 * 0.5
            if (event.values[2] >= 6.93672028188116) {
                if (x >= 4.905) {
                    orientation = 1;
                } else if (x <= -4.905) {
                    orientation = 2;
                } else if (y <= -4.905) {
                    orientation = 3;
                } else {
                    orientation = 0;
                }
            } else {
                if (x >= 6.93672028188116) {
                    orientation = 1;
                } else if (x <= -6.93672028188116) {
                    orientation = 2;
                } else if (y <= -6.93672028188116) {
                    orientation = 3;
                } else {
                    orientation = 0;
                }
            }
        }
    }
}

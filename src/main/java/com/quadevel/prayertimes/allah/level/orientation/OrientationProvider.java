/*
 * The one source of device posture for the level. It listens to the accelerometer of the
 * SensorManager of the running Level screen (Level.getContext(), as getInstance takes no Context)
 * and turns each reading into an Orientation and three angles in degrees, given to the listener:
 * - pitch: tilt forward/back, atan2(y, z) (0 flat, 90 standing upright on the bottom edge);
 * - roll: tilt sideways, atan2(x, z) (0 flat);
 * - balance: the turn within the screen plane when standing on an edge, atan2 of the sideways
 *   component over the upward one (0 when that edge is exactly horizontal).
 * The device counts as flat (LANDING) while gravity is within 45 degrees of the screen's normal.
 */
package com.quadevel.prayertimes.allah.level.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.quadevel.prayertimes.allah.level.Level;

public final class OrientationProvider implements SensorEventListener {

    /** Degrees within which the device counts as level. */
    private static final float SENSIBILITY = 1f;

    private static OrientationProvider instance;

    private SensorManager sensorManager;
    private OrientationListener listener;

    private OrientationProvider() {
    }

    public static OrientationProvider getInstance() {
        if (instance == null) {
            instance = new OrientationProvider();
        }
        return instance;
    }

    /** True when the running Level screen's device has an accelerometer. */
    public boolean isSupported() {
        SensorManager manager = currentSensorManager();
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public void startListening(OrientationListener listener) {
        stopListening();
        SensorManager manager = currentSensorManager();
        if (manager == null) {
            return;
        }
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return;
        }
        this.listener = listener;
        sensorManager = manager;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public boolean isListening() {
        return listener != null;
    }

    public void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        sensorManager = null;
        listener = null;
    }

    public float getSensibility() {
        return SENSIBILITY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double g = Math.sqrt(x * x + y * y + z * z);
        if (g == 0) {
            return;
        }
        float pitch = (float) Math.toDegrees(Math.atan2(y, z));
        float roll = (float) Math.toDegrees(Math.atan2(x, z));
        Orientation orientation;
        float balance;
        if (Math.abs(z) >= g * Math.cos(Math.toRadians(45))) {
            orientation = Orientation.LANDING;
            balance = 0;
        } else if (Math.abs(y) >= Math.abs(x)) {
            orientation = y > 0 ? Orientation.TOP : Orientation.BOTTOM;
            balance = (float) Math.toDegrees(Math.atan2(x, Math.abs(y)));
        } else {
            orientation = x > 0 ? Orientation.RIGHT : Orientation.LEFT;
            balance = (float) Math.toDegrees(Math.atan2(y, Math.abs(x)));
        }
        listener.onOrientationChanged(orientation, pitch, roll, balance);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static SensorManager currentSensorManager() {
        Level level = Level.getContext();
        return level == null ? null : (SensorManager) level.getSystemService(Context.SENSOR_SERVICE);
    }
}

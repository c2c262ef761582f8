/*
 * Watches the accelerometer between start() and stop(). When the magnitude of acceleration exceeds
 * twice standard gravity, it calls the feedback's handleShake(). Readings less than a second after
 * the last reported shake are ignored.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Reports a shake to the shake page when the accelerometer reads well above gravity, at most once
 * a second.
 */
public final class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private ShakeFeedback feedback;
    /**
     * Starts at -1000 so the first strong reading counts, since any positive now minus -1000
     * exceeds 1000.
     */
    private long lastShake = -1000;

    public ShakeDetector(Context context, ShakeFeedback feedback) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.feedback = feedback;
    }

    public void start() {
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = SystemClock.elapsedRealtime();
        // This is the magnitude of the acceleration vector with gravity included. For example, (0,
        // 0, 20) gives 20, which is above 2 × 9.81 ≈ 19.6, so it counts as a shake.
        if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && now - this.lastShake > 1000) {
            this.lastShake = now;
            this.feedback.handleShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

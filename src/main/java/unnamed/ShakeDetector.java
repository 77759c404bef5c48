/*
 * Detects a shake by running a callback whenever a single accelerometer reading's total magnitude
 * exceeds 2.5 times standard gravity. The owner must pair start, which registers this listener at
 * UI rate, with stop, which unregisters it. Readings arrive through onSensorChanged; accuracy
 * changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells when the phone is shaken: an acceleration well above gravity.
 */
public final class ShakeDetector implements SensorEventListener
{
    private final SensorManager sensors;
    private final Runnable onShake;

    public ShakeDetector(Context context, Runnable onShake)
    {
        this.sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.onShake = onShake;
    }

    public void start()
    {
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop()
    {
        sensors.unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent event)
    {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The reading includes gravity, so a phone at rest measures about 9.8 and stays under the
        // threshold of about 24.5. Every reading above it runs onShake again, so one shake can
        // fire it several times.
        if (Math.sqrt(x * x + y * y + z * z) > 2.5 * SensorManager.GRAVITY_EARTH)
            onShake.run();
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}

package valsalio.amooz.core.service

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Tells its listener when the device is shaken (MainActivity opens the report sheet then). Reads the
 * accelerometer; a shake is a quarter second or more in which at least three of every four samples
 * accelerate harder than [ACCELERATION_THRESHOLD]. Older samples than half a second are dropped.
 */
class ShakeDetector(private val listener: Listener) : SensorEventListener {

    interface Listener {
        fun onShakeDetected()
    }

    private class Sample(val timestamp: Long, val accelerating: Boolean)

    private val samples = ArrayDeque<Sample>()
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    /** Starts listening; false when the device has no accelerometer. */
    fun start(sensorManager: SensorManager): Boolean {
        if (accelerometer != null) return true
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        this.sensorManager = sensorManager
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        return true
    }

    fun stop() {
        if (accelerometer != null) {
            samples.clear()
            sensorManager?.unregisterListener(this, accelerometer)
            sensorManager = null
            accelerometer = null
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val magnitudeSquared = x * x + y * y + z * z
        add(event.timestamp, magnitudeSquared > ACCELERATION_THRESHOLD * ACCELERATION_THRESHOLD)
        if (isShaking()) {
            samples.clear()
            listener.onShakeDetected()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private fun add(timestamp: Long, accelerating: Boolean) {
        while (samples.isNotEmpty() && timestamp - samples.first().timestamp > MAX_WINDOW_NANOS) samples.removeFirst()
        samples.addLast(Sample(timestamp, accelerating))
    }

    private fun isShaking(): Boolean {
        if (samples.size < MIN_SAMPLES) return false
        val span = samples.last().timestamp - samples.first().timestamp
        val accelerating = samples.count { it.accelerating }
        return span >= MIN_WINDOW_NANOS && accelerating >= samples.size * 3 / 4
    }

    private companion object {
        const val ACCELERATION_THRESHOLD = 13f // m/s², a firm shake
        const val MIN_WINDOW_NANOS = 250_000_000L
        const val MAX_WINDOW_NANOS = 500_000_000L
        const val MIN_SAMPLES = 4
    }
}

package com.sytenix.internal.location.indoors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.sytenix.internal.jni.CoreSensorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant

/** Provides the Android Device's motion sensor information. */
class MotionSensorProvider(private val context : Context) : SensorEventListener {

    /**
     * type is the Android Sensor type constant, which tells apart the three sensors sharing one
     * flow.
     */
    data class SensorData(
        val type: Int,
        val scanFinishedTimestamp: Instant,
        val x: Float,
        val y: Float,
        val z: Float
    )

    /* The system sensor manager. */
    private val sensorManager: SensorManager? by lazy {
        /**
         * The lazy value is resolved once, so a missing service stays null for this instance.
         */
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    /** The system accelerometer sensor. */
    private val accelerometer : Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /** The system gyroscope sensor. */
    private val gyroscope : Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    }

    /** The system magnetometer sensor. */
    private val magnetometer : Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    /**
     * Sampling period in microseconds.
     */
    private val sensorDelay = 5_000

    /**
     * Maximum reporting latency in microseconds.
     */
    private val maxReportLatency = 5_000

    /**
     * Emits the most recent [SensorData] for Accelerometer, Gyroscope, and Magnetometer.
     */
    private val _sensorDataReceived = MutableStateFlow<SensorData?>(null)
    /**
     * One StateFlow holds only the latest event from any sensor, so readings from different
     * sensors overwrite each other and a slow collector sees only the most recent.
     */
    val sensorDataReceived: StateFlow<SensorData?>
        get() = _sensorDataReceived.asStateFlow()

    /** Publishes the values of each received sensor event. */
    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        // The timestamp is wall-clock time at delivery, not event.timestamp. values[0..2] relies
        // on the three-axis sensors mapped in getSensor.
        _sensorDataReceived.value = SensorData(
            type = event.sensor.type,
            scanFinishedTimestamp = Instant.now(),
            x = event.values[0],
            y = event.values[1],
            z = event.values[2]
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /** Assigning corresponding sensor instances to each CoreSensorType enumerated. */
    private fun getSensor(sensorType: CoreSensorType): Sensor? {
        // Any other sensor type yields null, which startSensorUpdates reports as the device
        // lacking that sensor.
        return when(sensorType) {
            CoreSensorType.ACCELEROMETER -> accelerometer
            CoreSensorType.GYROSCOPE -> gyroscope
            CoreSensorType.MAGNETOMETER -> magnetometer
            else -> null
        }
    }

    /** Registers a listener for the sensor event. The device does not have this sensor or is not initialized properly. */
    fun startSensorUpdates(sensorType: CoreSensorType): Result<Unit> {
        val sensorManager = this.sensorManager ?:
        return Result.failure(Exception("Start failed. SENSOR_SERVICE is not available."))
        val sensor = getSensor(sensorType) ?:
        return Result.failure(Exception("Start failed. The device does not have an ${sensorType.name}."))

        // Both values are in microseconds: 5000 µs is 200 Hz sampling, with batching allowed up to
        // 5 ms. A false return means the sensor could not be enabled.
        return if (sensorManager.registerListener(
                this,
                sensor,
                sensorDelay,
                maxReportLatency
            )
        ) {
            Result.success(Unit)
        } else{
            Result.failure(Exception("Failed to start ${sensor.name}."))
        }
    }

    /** Remove the listener for the sensor event. The device does not have this sensor or is not initialized properly. */
    fun stopSensorUpdates(sensorType: CoreSensorType): Unit? {
        // This returns null only when no SensorManager exists, and Unit otherwise.
        val sensorManager = sensorManager ?: return null
        // Only this sensor's registration is removed; other sensors started on this listener keep
        // reporting.
        return sensorManager.unregisterListener(this, sensorType.let { getSensor(it) })
    }
}

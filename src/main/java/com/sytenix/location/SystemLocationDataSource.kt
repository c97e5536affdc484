package com.sytenix.location

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.androidextensions.toEsriLocation
import com.sytenix.internal.jni.CoreLocationDataSource
import kotlin.math.abs

/**
 * A device [LocationDataSource].
 *
 * This data source is based on the GPS/Assisted GPS sensor provider for obtaining
 * location from the GPS satellites; and the Android location services for retrieving
 * location using Wi-Fi access points, and cell towers. This feature requires that the
 * associated Android manifest declares that permission appropriately.
 */
public class SystemLocationDataSource public constructor(
    context: Context,
    private var criteria: Criteria? = null,
    private var userProvider: String? = null,
    private var minimumUpdateTimeMs: Long = 100L,
    private var minimumUpdateDistance: Float = 0f
) : LocationDataSource(CoreLocationDataSource()) {

    private var locationManager: LocationManager? = null

    private var sensorManager: SensorManager? = null

    private val context: Context = context

    private val selectedLocationProviders: MutableList<String> = mutableListOf()

    private var lastLocation: Location? = null

    private val internalLocationListener = object : LocationListener {
        override fun onProviderDisabled(provider: String) {
            // Reports the last stored fix as last-known only when the disabled provider was the
            // sole selected one; with two selected providers the other keeps delivering fixes.
            if (provider in selectedLocationProviders && selectedLocationProviders.size == 1) {
                updateCoreLocation(lastLocation, true)
            }
        }

        override fun onProviderEnabled(provider: String) {
            if (provider in selectedLocationProviders) {
                // Re-runs the full request for every selected provider, which also resets
                // lastLocation to the first provider's cached fix. The returned Result is ignored
                // here.
                startRequestLocationUpdates()
            }

        }

        override fun onLocationChanged(location: Location) {
            updateCoreLocation(location)
        }
    }

    /**
     * Derives a compass heading in degrees from the accelerometer and magnetometer. Only changes
     * larger than updateTolerance are reported.
     */
    private val internalHeadingListener = object : SensorEventListener {
        private var heading: Float = 0f
        // Starts at 0, so a first heading within 7.5 degrees of north is not reported until it
        // moves further.
        var lastHeading: Float = 0f

        private val gravity = FloatArray(3)

        private val geomagnetic = FloatArray(3)

        // 3x3 matrices stored as 9 floats, filled by getRotationMatrix.
        private val R = FloatArray(9)

        private val I = FloatArray(9)

        private val orientation = FloatArray(3)

        private val rad2deg = 180 / Math.PI.toFloat()

        private val updateTolerance = 7.5f

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    for (i in gravity.indices) {
                        gravity[i] = event.values[i]
                    }
                }
                Sensor.TYPE_MAGNETIC_FIELD ->
                    for (i in geomagnetic.indices) {
                        geomagnetic[i] = event.values[i]
                    }
            }

            // Both vectors start as zeros, so this returns false until both sensors have reported
            // at least once.
            if (SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)) {
                SensorManager.getOrientation(R, orientation)
                // Azimuth comes in radians in [-pi, pi]. Shifting negatives by 360 gives [0, 360);
                // for example -0.5 rad is -28.6, which becomes 331.4.
                heading = orientation[0] * rad2deg
                if (heading < 0) {
                    heading += 360
                }
                val diff = abs(heading - lastHeading)
                // The upper bound treats values near the 0/360 seam as close. From 359 to 2 the
                // diff is 357, which is above 352.5, so nothing is sent. From 10 to 15 is skipped
                // (diff 5), but 10 to 20 is sent.
                if (diff > updateTolerance && diff < 360 - updateTolerance) {
                    lastHeading = heading
                    updateHeading(heading.toDouble())
                }
            }
        }
    }

    /**
     * Creates a SystemLocationDataSource with the given [userProvider], [minimumUpdateTimeMs] and
     * [minimumUpdateDistance].
     *
     * Note: it is important that the application context is set in [ArcGISEnvironment.applicationContext] before
     * this method is called, otherwise an exception will be thrown.
     *
     * This allows the developer to choose which location providers to use when requesting updates
     * along with the requirement of the ACCESS_GPS_SENSOR, ACCESS_FINE_LOCATION and/or ACCESS_COARSE_LOCATION
     * permission given to the context.
     *
     * @param userProvider optional user defined location provider.
     * @param minimumUpdateTimeMs the minimum time interval in milliseconds between location updates.
     * @param minimumUpdateDistance the minimum distance interval in meters between location updates.
     */
    public constructor(
        userProvider: String? = null,
        minimumUpdateTimeMs: Long = 100L,
        minimumUpdateDistance: Float = 0f
    ) : this(ArcGISEnvironment.checkApplicationContext(), null, userProvider, minimumUpdateTimeMs, minimumUpdateDistance)

    /**
     * Creates a SystemLocationDataSource with the given [criteria], [userProvider], [minimumUpdateTimeMs]
     * and [minimumUpdateDistance].
     *
     * Note: it is important that the application context is set in [ArcGISEnvironment.applicationContext] before
     * this method is called, otherwise an exception will be thrown.
     *
     * This allows the developer to choose which location providers to use when requesting updates
     * along with the requirement of the ACCESS_FINE_LOCATION and/or ACCESS_COARSE_LOCATION
     * permission given to the context. This feature requires that the associated Android manifest
     * declares that permission.
     *
     * @param criteria optional criteria for choosing a location provider based on device capabilities.
     * @param userProvider optional user defined location provider.
     * @param minimumUpdateTimeMs the minimum time interval in milliseconds between location updates.
     * @param minimumUpdateDistance the minimum distance interval in meters between location updates.
     */
    public constructor(
        criteria: Criteria? = null,
        userProvider: String? = null,
        minimumUpdateTimeMs: Long = 100L,
        minimumUpdateDistance: Float = 0f
    ) : this(ArcGISEnvironment.checkApplicationContext(), criteria, userProvider, minimumUpdateTimeMs, minimumUpdateDistance)

    init {
        // Negative values throw IllegalArgumentException at construction.
        require(minimumUpdateTimeMs >= 0)
        require(minimumUpdateDistance >= 0)
    }

    /**
     * Rebuilds the provider list from scratch. The criteria result is added first, then
     * userProvider. userProvider is accepted if the device knows it, even when it is disabled.
     */
    private fun selectProviders(): Result<Unit> {
        val locationManager = locationManager ?: return Result.failure(
            IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE)
        )
        selectedLocationProviders.clear()
        criteria?.let { crit ->
            locationManager.getBestProvider(crit, true)?.let {
                selectedLocationProviders.add(it)
            }
        }
        userProvider?.let { prov ->
            if (prov in locationManager.allProviders) {
                selectedLocationProviders.add(prov)
            }
        }

        // The fallback applies only when neither criteria nor userProvider yielded a provider.
        // Network goes before GPS, so network becomes index 0 when both are enabled.
        if (selectedLocationProviders.isEmpty()) {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                selectedLocationProviders.add(LocationManager.NETWORK_PROVIDER)
            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                selectedLocationProviders.add(LocationManager.GPS_PROVIDER)
            }
        }

        // An empty list is a failure, so later code can rely on index 0 existing.
        if (selectedLocationProviders.isEmpty()) {
            return Result.failure(
                IllegalStateException(
                    "No location providers were selected with the given criteria or user-defined provider."
                )
            )
        }

        return Result.success(Unit)
    }

    @SuppressLint("MissingPermission")
    private fun startRequestLocationUpdates(): Result<Unit> {
        // Expects selectProviders to have succeeded; otherwise index 0 below throws.
        val locationManager = locationManager ?: return Result.failure(
            IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE)
        )

        // start location tracking from the initial provider
        // Without location permission there is no last-known fix; the request below then fails.
        val lastKnown = try {
            locationManager.getLastKnownLocation(selectedLocationProviders[0])
        } catch (e: SecurityException) {
            null
        }?.apply {
            // The cached fix is only stored here, not sent. It is the base for the accuracy filter
            // and what onProviderDisabled reports as last-known.
            this.speed = 0f
            this.bearing = 0f
        }
        lastLocation = lastKnown
        // Drops registrations with providers from an earlier selection before registering again.
        locationManager.removeUpdates(internalLocationListener)

        // A missing location permission surfaces as an exception from the platform and is turned
        // into a failed Result.
        try {
            for (provider in selectedLocationProviders) {
                // Passing the main looper delivers all listener callbacks on the main thread.
                locationManager.requestLocationUpdates(
                    provider,
                    minimumUpdateTimeMs,
                    minimumUpdateDistance,
                    internalLocationListener,
                    context.mainLooper
                )
            }
        } catch (e: Throwable) {
            return Result.failure(
                IllegalStateException("Could not start requesting location updates. Does this app have location permissions?")
            )
        }

        return Result.success(Unit)
    }

    private fun startUpdateHeading() {
        sensorManager?.run {
            registerListener(
                internalHeadingListener,
                this.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI
            )

            registerListener(
                internalHeadingListener,
                this.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    private fun stopUpdateHeading() {
        sensorManager?.run {
            unregisterListener(internalHeadingListener)
        }
    }

    private fun updateCoreLocation(location: Location?, lastKnown: Boolean = false) {
        if (location == null) {
            return
        }
        // Only a network fix following a GPS fix is filtered. With a last GPS accuracy of 10 m, a
        // 25 m network fix is dropped (limit 20 m), while an 18 m one is kept.
        if (this.lastLocation != null) {
            if (location.provider == LocationManager.NETWORK_PROVIDER
                && this.lastLocation!!.provider == LocationManager.GPS_PROVIDER) {
                if (location.accuracy > this.lastLocation!!.accuracy * ACCURACY_LOCATION_FACTOR) {
                    // A dropped fix leaves lastLocation unchanged, so the GPS fix stays the
                    // reference.
                    return
                }
            }
        }
        this.lastLocation = location
        // Every reported location carries the most recent reported heading, or 0 if none has been
        // reported yet.
        updateLocation(location.toEsriLocation(lastKnown, internalHeadingListener.lastHeading))
    }

    override suspend fun onStop() {
        // A single call removes the listener from every provider it was registered with.
        locationManager?.removeUpdates(internalLocationListener)
        stopUpdateHeading()
    }

    override suspend fun onStart(): Result<Unit> {
        locationManager = (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?: return Result.failure(IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE))
        // A missing SensorManager is tolerated; heading updates are then simply never started.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

        selectProviders().onFailure { throwable ->
            return Result.failure(throwable)
        }

        // Heading sensors are registered only after location updates started successfully.
        startRequestLocationUpdates().onFailure { throwable ->
            return Result.failure(throwable)
        }

        startUpdateHeading()

        return Result.success(Unit)
    }

    /**
     * Starts requesting location updates with the given [criteria], [provider], [minimumUpdateTimeMs]
     * and [minimumUpdateDistance]
     *
     * This allows the developer to choose which location providers to use when requesting updates
     * along with the requirement of the ACCESS_FINE_LOCATION and/or ACCESS_COARSE_LOCATION
     * permission given to the context. This feature requires that the associated Android manifest
     * declares that permission.
     *
     * @param criteria optional criteria for choosing a location provider based on device capabilities.
     * @param provider optional user defined location provider.
     * @param minimumUpdateTimeMs the minimum time interval in milliseconds between location updates. Default is 100.
     * @param minimumUpdateDistance the minimum distance interval in meters between location updates. Default is 0.0.
     */
    public fun requestLocationUpdates(
        criteria: Criteria? = null,
        provider: String? = null,
        minimumUpdateTimeMs: Long = 100L,
        minimumUpdateDistance: Float = 0f,
    ): Result<Unit> {
        require(minimumUpdateTimeMs >= 0)
        require(minimumUpdateDistance >= 0)
        // The state check runs before any assignment, so a rejected call leaves the previous
        // settings in place.
        if (status.value != LocationDataSourceStatus.Started) {
            return Result.failure(
                IllegalStateException("Request location updates can only be used when the SystemLocationDataSource is Started")
            )
        }
        this.criteria = criteria
        this.userProvider = provider
        this.minimumUpdateTimeMs = minimumUpdateTimeMs
        this.minimumUpdateDistance = minimumUpdateDistance

        selectProviders().onFailure { throwable ->
            return Result.failure(throwable)
        }

        return startRequestLocationUpdates()
    }

    /**
     * Starts requesting location updates with the given [provider], [minimumUpdateTimeMs]
     * and [minimumUpdateDistance]
     *
     * This allows the developer to choose which location providers to use when requesting updates
     * along with the requirement of the ACCESS_GPS_SENSOR, ACCESS_FINE_LOCATION and/or
     * ACCESS_COARSE_LOCATION permission given to the context. This feature requires that the
     * associated Android manifest declares that permission.
     *
     * @param provider optional user defined location provider.
     * @param minimumUpdateTimeMs the minimum time interval in milliseconds between location updates. Default is 100.
     * @param minimumUpdateDistance the minimum distance interval in meters between location updates. Default is 0.0.
     */
    public fun requestLocationUpdates(
        provider: String? = null,
        minimumUpdateTimeMs: Long = 100L,
        minimumUpdateDistance: Float = 0f
    ): Result<Unit> {
        require(minimumUpdateTimeMs >= 0)
        require(minimumUpdateDistance >= 0)
        if (status.value != LocationDataSourceStatus.Started) {
            return Result.failure(
                IllegalStateException("Request location updates can only be used when the SystemLocationDataSource is Started")
            )
        }
        // This overload keeps whatever criteria was set before, so a prior criteria still drives
        // provider selection.
        this.userProvider = provider
        this.minimumUpdateTimeMs = minimumUpdateTimeMs
        this.minimumUpdateDistance = minimumUpdateDistance

        selectProviders().onFailure { throwable ->
            return Result.failure(throwable)
        }

        return startRequestLocationUpdates()
    }

    internal companion object {
        const val NETWORK_LOCATION_TYPE = "networkLocationType"
        const val SATELLITES = "satellites"
        const val HEADING_NORTH = 0f
        const val WKID_WGS_84 = 4326 // WKID for WGS84 spatial reference
        const val WKID_WGS_84_VERTICAL = 115700 // WKID for WGS84 altitude spatial reference
        const val ACCURACY_LOCATION_FACTOR = 2.0 // a network fix is dropped if it is this many times less accurate than the last GPS fix
        const val LOCATION_MANAGER_NULL_MESSAGE =
            "LocationManager was null. This is probably because the ArcGISEnvironment.applicationContext was not set."
    }
}

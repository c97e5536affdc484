package com.sytenix.internal.location.indoors

import android.location.LocationListener
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.androidextensions.toEsriLocation
import com.sytenix.internal.jni.CoreSensorType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** Provides the Android Device's location (GPS). */
class LocationProvider(private val context: Context) {

    /**
     * The list of selected location providers.
     */
    private val selectedLocationProviders = mutableListOf<String>()

    /** The Android LocationManager. */
    private var locationManager: LocationManager? = null

    /** The last location. */
    private var lastLocation: Location? = null

    /**
     * Emits the most recent location.
     */
    private val _locationChanged =
        MutableSharedFlow<com.sytenix.location.Location>(
            replay = 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * With a buffer of Int.MAX_VALUE, tryEmit never fails or suspends; replay is 0, so a collector
     * that subscribes late gets no earlier locations.
     */
    val locationChanged = _locationChanged.asSharedFlow()

    /**
     * Emits the most recent warning.
     */
    private val _warning = MutableStateFlow<Throwable?>(null)
    /**
     * This stays null until a provider is disabled and then holds the latest warning.
     */
    val warning: StateFlow<Throwable?>
        get() = _warning.asStateFlow()

    /** Location Listener for determining the App's location. */
    private val internalLocationListener = object : LocationListener {
        /**
         * Disable provider.
         */
        override fun onProviderDisabled(provider: String) {
            _warning.value = Exception("Disable provider $provider")

            // If provider is disabled and there is only one provider displays an error to warn user of
            // possible data loss. If last known is not null then apply to app, if null then keep waiting for location change event.
            // When location provider is enabled, start location updates. Also for multiple selected location providers
            // having location updates applies the most accurate one.
            if (selectedLocationProviders.contains(provider) && selectedLocationProviders.size == 1) {
                // With a single provider there is no other source, so the last fix is re-published
                // flagged as last known; a null lastLocation emits nothing.
                updateLocation(location = lastLocation, lastKnown = true)
            }
        }

        /** Enable provider. */
        override fun onProviderEnabled(provider: String) {
            if (selectedLocationProviders.contains(provider)) {
                // This re-registers the listener for every selected provider, not just the
                // re-enabled one; the returned Result is ignored.
                startRequestLocationUpdates()
            }
        }

        /** Update last location. */
        override fun onLocationChanged(location: Location) {
            updateLocation(location)
        }
    }

    /**
     * Request location updates to manage if the Providers are enabled.
     */
    @SuppressLint("MissingPermission")
    private fun startRequestLocationUpdates(): Result<Unit> {
        // This is set only by start(), so calling this before start() fails.
        val locationManager = this.locationManager
            ?: return Result.failure(IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE))

        // get initial device location
        val lastKnownLocation = locationManager.getLastKnownLocation(selectedLocationProviders[0])
        // speed and bearing will be set to 0
        lastKnownLocation?.speed = 0f
        // Index 0 is the network provider whenever it is enabled, because start() adds it before
        // GPS. The Location object returned by the manager is modified in place.
        lastKnownLocation?.bearing = HEADING_NORTH
        // This seeds the accuracy comparison in updateLocation and the fallback used in
        // onProviderDisabled.
        lastLocation = lastKnownLocation

        // set up periodic location updates
        // The minimum time interval for notifications, in milliseconds. Set as 100 ms.
        // The minimum distance interval for notifications, in meters. Set as 0.
        try {
            selectedLocationProviders.forEach {
                // All providers share one listener, and callbacks arrive on the main looper.
                locationManager.requestLocationUpdates(
                    it, 100, 0f, internalLocationListener, context.mainLooper
                )
            }
        } catch (e: Throwable) {
            // The original exception is replaced by this message.
            return Result.failure(
                IllegalStateException(
                    "Could not start requesting location updates. Does this app have location permissions?"
                )
            )
        }
        return Result.success(Unit)
    }

    /**
     * If the provider with more accuracy has detected location changes, then skip coarser locations.
     */
    private fun updateLocation(location: Location?, lastKnown: Boolean = false) {
        if (location == null) return

        // If both providers are available, only send enhanced location
        val betterLocationFound = lastLocation != null &&
                location.provider == LocationManager.NETWORK_PROVIDER &&
                lastLocation?.provider == LocationManager.GPS_PROVIDER &&
                location.elapsedRealtimeNanos - lastLocation!!.elapsedRealtimeNanos < GPS_LOCATION_MAX_AGE_NANOS &&
                location.accuracy > lastLocation!!.accuracy * ACCURACY_LOCATION_FACTOR

        // A true value means the new fix is dropped, not kept. Accuracy is a radius in meters, so
        // larger is worse. With a GPS fix of 10 m, a network fix of 25 m (> 20) is dropped, while
        // one of 15 m replaces it. A GPS fix older than GPS_LOCATION_MAX_AGE_NANOS no longer
        // counts, so network fixes go on once GPS stops delivering.
        if (betterLocationFound) return

        // Update the last known location and inform the user
        lastLocation = location
        _locationChanged.tryEmit(location.toEsriLocation(lastKnown))
    }

    /**
     * Start location updates. If location permissions aren't granted or
     * if location manager is not supported or misconfigured or if GPS and Network Providers are disabled returns a failure
     */
    fun start(): Result<Unit> {
        // Clearing prevents repeated start() calls from duplicating providers and registrations.
        selectedLocationProviders.clear()

        CoreSensorType.GPS.checkPermissions(context).onFailure {
            return Result.failure(it)
        }

        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return Result.failure(IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE))
        locationManager = lm

        // Network is added first, making it the provider whose last known location seeds
        // lastLocation.
        if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            selectedLocationProviders.add(LocationManager.NETWORK_PROVIDER)
        }

        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            selectedLocationProviders.add(LocationManager.GPS_PROVIDER)
        }

        if (selectedLocationProviders.isEmpty()) {
            return Result.failure(IllegalStateException("There are no location providers enabled."))
        }

        startRequestLocationUpdates().onFailure {
            return Result.failure(it)
        }
        return Result.success(Unit)
    }

    /**
     * Stop location updates.
     */
    fun stop() {
        // Remove the location listener
        locationManager?.removeUpdates(internalLocationListener)
    }

    companion object {
        const val HEADING_NORTH = 0f
        const val ACCURACY_LOCATION_FACTOR = 2.0
        const val GPS_LOCATION_MAX_AGE_NANOS = 10_000_000_000L
        const val LOCATION_MANAGER_NULL_MESSAGE = "Failed to obtain LocationManager"
    }
}

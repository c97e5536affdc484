/*
 * Converts a platform location fix into the library's Location. It builds a Point, records the
 * position source and satellite count as additional source properties, and takes course from the
 * fix's bearing or from a fallback supplied by the caller. The source is GNSS when the provider is
 * the GPS provider; otherwise it comes from the "networkLocationType" extra. An unrecognised or
 * missing type adds no source entry.
 */
package com.sytenix.internal.androidextensions

import android.location.LocationManager
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.location.Location
import com.sytenix.location.Location.SourceProperties
import java.time.Instant

/**
 * Returns a Location representing this [android.location.Location].
 * This method allows for developers to supply the latest last known bearing from
 * the GNSS in the event we are using a non-GNSS source for the location which would
 * not have that info.
 */
internal fun android.location.Location.toEsriLocation(
    lastKnown: Boolean,
    currentLastKnownBearing: Float = 0F
): Location {

    // A fix with altitude becomes a 3D point in wkid 4326 with a vertical reference; one without
    // becomes a 2D WGS84 point.
    val point = if (hasAltitude()) {
        Point(
            longitude,
            latitude,
            altitude,
            SpatialReference(wkid = 4326, verticalWkid = 115700)
        )
    } else {
        Point(
            longitude,
            latitude,
            SpatialReference.wgs84()
        )
    }

    val verticalAccuracy = this.verticalAccuracyMeters.toDouble()
    val additionalSourceProperties = mutableMapOf<String, Any>()

    when {
        provider == LocationManager.GPS_PROVIDER -> {
            additionalSourceProperties.put(
                SourceProperties.Keys.POSITION_SOURCE,
                SourceProperties.Values.POSITION_SOURCE_GNSS
            )
        }

        else -> {
            // When extras is null, or the type is not "ble", "wifi" or "cell", no position source
            // is stored.
            when (extras?.getString("networkLocationType")) {
                "ble" -> additionalSourceProperties.put(
                    SourceProperties.Keys.POSITION_SOURCE,
                    SourceProperties.Values.POSITION_SOURCE_BLUETOOTH
                )

                "wifi" -> additionalSourceProperties.put(
                    SourceProperties.Keys.POSITION_SOURCE,
                    SourceProperties.Values.POSITION_SOURCE_WIFI
                )

                "cell" -> additionalSourceProperties.put(
                    SourceProperties.Keys.POSITION_SOURCE,
                    SourceProperties.Values.POSITION_SOURCE_CELL
                )
            }
        }
    }

    this.extras?.let {
        // The default is returned only when the key is absent, so any stored value, including 0,
        // adds a satellite count.
        if (it.getInt("satellites", -123456) != -123456) {
            additionalSourceProperties.put(
                SourceProperties.Keys.SATELLITE_COUNT,
                it.getInt("satellites")
            )
        }
    }

    // Course uses the fix's own bearing when it has one, otherwise currentLastKnownBearing, which
    // defaults to 0; the timestamp comes from the fix's epoch-millisecond time.
    return Location.create(
        position = point,
        horizontalAccuracy = this.accuracy.toDouble(),
        verticalAccuracy = verticalAccuracy,
        speed = this.speed.toDouble(),
        course = (if (hasBearing()) bearing else currentLastKnownBearing).toDouble(),
        lastKnown = lastKnown,
        timestamp = Instant.ofEpochMilli(time),
        additionalSourceProperties = additionalSourceProperties
    )
}

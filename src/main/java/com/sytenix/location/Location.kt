package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreLocation
import java.time.Instant

/**
 * A position with its accuracy, speed, course and time, as a location data source reports it.
 */
public open class Location internal constructor(internal val coreLocation: CoreLocation) {

    private var _position: Point? = null

    /** The position of the location. */
    public val position: Point
        get() = _position ?: Point.Factory.convertToPublic(coreLocation.position)!!.also { _position = it }

    /** The horizontal accuracy in meters. */
    public val horizontalAccuracy: Double
        get() = coreLocation.horizontalAccuracy

    /** The vertical accuracy in meters. */
    public val verticalAccuracy: Double
        get() = coreLocation.verticalAccuracy

    /** The speed in meters per second. */
    public val speed: Double
        get() = coreLocation.speed

    /** The direction of travel in degrees clockwise from north. */
    public val course: Double
        get() = coreLocation.course

    /** True if the location is an earlier one rather than a current fix. */
    public val lastKnown: Boolean
        get() = coreLocation.lastKnown

    internal var _timestamp: Instant? = null

    /** The time of the location. */
    public val timestamp: Instant
        get() = _timestamp ?: coreLocation.timestamp.instant.also { _timestamp = it }

    /** Further properties from the location's source, keyed as in [SourceProperties.Keys]. */
    public val additionalSourceProperties: Map<String, Any?>
        get() = coreLocation.additionalSourceProperties.convertToPublic<String, Any?>()

    /** Keys and values of [additionalSourceProperties]. */
    public object SourceProperties {
        public object Keys {
            public const val FLOOR_LEVEL_ID: String = "floorLevelId"
            public const val POSITION_SOURCE: String = "positionSource"
            public const val SATELLITE_COUNT: String = "satelliteCount"
        }

        public object Values {
            public const val POSITION_SOURCE_GNSS: String = "GNSS"
            public const val POSITION_SOURCE_BLUETOOTH: String = "BLE"
            public const val POSITION_SOURCE_WIFI: String = "WIFI"
            public const val POSITION_SOURCE_CELL: String = "CELL"
        }
    }

    public companion object {
        /** Creates a location from its values. */
        public fun create(
            position: Point,
            horizontalAccuracy: Double,
            verticalAccuracy: Double,
            speed: Double,
            course: Double,
            lastKnown: Boolean,
            timestamp: Instant,
            additionalSourceProperties: Map<String, Any?> = emptyMap()
        ): Location = LocationImpl(
            position, horizontalAccuracy, verticalAccuracy, speed, course, lastKnown, timestamp, additionalSourceProperties
        )
    }

    /** Wraps a core location in a [Location] or [NmeaLocation]. */
    internal object Factory : LocationFactory()
}

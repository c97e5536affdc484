/*
 * Wraps a CoreLocation as a Location, either by adopting an existing core object or by building a
 * new one from plain Kotlin values.
 */
package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.platformextensions.coreDateTime
import java.time.Instant

/**
 *  A class encapsulating a position and related metadata.
 */
internal class LocationImpl : Location {
    internal constructor(coreLocation: CoreLocation) : super(coreLocation)

    /**
     * Converts each argument to its core form: the Instant through coreDateTime, the Point through
     * corePoint, and the map into a core dictionary with STRING keys and VARIANT values.
     */
    constructor(
        position: Point,
        horizontalAccuracy: Double,
        verticalAccuracy: Double,
        speed: Double,
        course: Double,
        lastKnown: Boolean,
        timestamp: Instant,
        additionalSourceProperties: Map<String, Any?>
    ) : this (
        CoreLocation(
            timestamp.coreDateTime,
            position.corePoint,
            horizontalAccuracy,
            verticalAccuracy,
            speed,
            course,
            lastKnown,
            additionalSourceProperties.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
        )
    ) {
        // Runs only after the delegated constructor and the base Location have finished.
        this._timestamp = timestamp
    }
}

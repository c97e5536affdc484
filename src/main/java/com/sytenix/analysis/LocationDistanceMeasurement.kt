package com.sytenix.analysis

import com.sytenix.UnitSystem
import com.sytenix.geometry.Distance
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationDistanceMeasurement
import com.sytenix.internal.jni.CoreMeasurementChangedCallbackListener
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Represents a location-based distance measurement analysis overlay.
 *
 * The distance measurement is calculated from the start location [startLocation] to the end location [endLocation].
 *
 * Set by the constructor from start and end location point defines a point-to-point measurement. The ends of
 * the measurement could be moved, for example by using a Geometry Editor from a [GeoView], but not rotated
 * or scaled.
 * The locations of the end points could be changed by setting [startLocation] and [endLocation].
 *
 * The direct, horizontal and vertical distance measurements are automatically computed, if the locations of the end
 * points are changed, or the [unitSystem] of the measurement is set to a different value.
 *
 * The distances along the horizontal and vertical direction are measured between the [startLocation] and the [endLocation]
 * to the horizontal and vertical orientation given by the [unitSystem]. If the distance between the start and end location
 * points is zero, then both the vertical and horizontal measurements will also be zero.
 *
 * The units that the distances are measured in are specified by the [unitSystem].
 */
public class LocationDistanceMeasurement(
    /**
     * Represents a shared [CoreLocationDistanceMeasurement] instance which wraps the native measurement.
     */
    internal val coreLocationDistanceMeasurement: CoreLocationDistanceMeasurement,
    /**
     * Determines whether to add the core object to the [Factory] cache.
     *
     * Allows passing in false from within the [Factory] to prevent
     * core objects from being added back to the cache that have only been passed retrieved.
     */
    addToCache: Boolean
) : Analysis(coreLocationDistanceMeasurement) {

    /**
     * A distance measurement computed from start location to end location. The distance is shown as direct distance,
     * horizontal distance and vertical distance in the geographic space.
     *
     * Use this measurement with a Scene view. The locations of the start and end points or the unit system could be changed.
     * The distance measurement is automatically updated.
     * The locations of the start and end points could be moved, for example by using the Geometry Editor
     * from the Scene Views.
     */
    public constructor(
        startLocation: Point,
        endLocation: Point
    ) : this(CoreLocationDistanceMeasurement(startLocation.corePoint, endLocation.corePoint), true) {
        // store the properties for later use
        _startLocation = startLocation
        // The secondary body runs after every property initializer and the init block. The `=
        // null` defaults therefore do not overwrite these points, and the getters return the given
        // instances without converting the core points.
        _endLocation = endLocation
    }
    /**
     * Builds wrappers through the primary constructor taking (core object, addToCache).
     */
    public object Factory : WrapperCachingFactory<CoreLocationDistanceMeasurement, LocationDistanceMeasurement>(::LocationDistanceMeasurement)

    /**
     * The direct distance from start to end location point of the measurement.
     *
     * The direct distance will be null when either the start or end location is not set.
     */
    public val directDistance: Distance?
        get() {
            /**
             * The last non-null conversion is kept and returned on later reads until a location,
             * the unit system or the measurement changes. A null result is not stored, so the next
             * read converts again.
             */
            var distance = _directDistance
            if (distance == null) {
                distance = Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.directDistance)
                _directDistance = distance
            }
            return distance
        }
    private var _directDistance: Distance? = null

    /**
     * The endLocation point.
     *
     * When the end location is set this will cause the horizontal, vertical, and direct distances to
     * be updated.
     */
    public var endLocation: Point
        get() {
            // simply retrieve the value and cache it in the private property
            var location = _endLocation ?: Point.Factory.convertToPublic(coreLocationDistanceMeasurement.endLocation as CorePoint)!!
            // Stores the value whether it came from the field or from the core object, so only the
            // first read after a change reported by the core converts.
            _endLocation = location
            return location
        }
        set(value) {
            // Stores the given instance before pushing its core point, so the getter returns the
            // same object that was set until the core reports a change.
            _endLocation = value
            coreLocationDistanceMeasurement.endLocation = value.corePoint
            clearDistanceCaches()
        }
    private var _endLocation: Point? = null

    /**
     * The horizontal distance of the measurement.
     */
    public val horizontalDistance: Distance?
        get() {
            var distance = _horizontalDistance
            if (distance == null) {
                distance = Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.horizontalDistance)
                _horizontalDistance = distance
            }
            return distance
        }
    private var _horizontalDistance: Distance? = null

    /**
     * The start location point.
     */
    public var startLocation: Point
        get() {
            var location = _startLocation
            if (location == null) {
                location = Point.Factory.convertToPublic(coreLocationDistanceMeasurement.startLocation as CorePoint)!!
                _startLocation = location
            }
            return location
        }
        set(value) {
            _startLocation = value
            coreLocationDistanceMeasurement.startLocation = value.corePoint
            clearDistanceCaches()
        }
    private var _startLocation: Point? = null

    /**
     * The [UnitSystem] used to calculate the horizontal and vertical distance measurements.
     *
     * The horizontal and vertical distances are measured to the horizontal and vertical orientation given by the [UnitSystem].
     * The direct distance is the distance between the start and end location points.
     *
     * When the [UnitSystem] is set this will cause the horizontal and vertical distances to be updated.
     */
    public var unitSystem: UnitSystem
        get() {
            // Not stored locally: each read converts the current core value.
            val internalUnitSystem = coreLocationDistanceMeasurement.unitSystem
            return UnitSystem.Factory.convertToPublic(internalUnitSystem)
        }
        set(value) {
            coreLocationDistanceMeasurement.unitSystem = value.coreUnitSystem
            clearDistanceCaches()
        }

    /**
     * The vertical distance of the measurement.
     */
    public val verticalDistance: Distance?
        get() {
            var distance = _verticalDistance
            if (distance == null) {
                distance = Distance.Factory.convertToPublic(coreLocationDistanceMeasurement.verticalDistance)
                _verticalDistance = distance
            }
            return distance
        }
    private var _verticalDistance: Distance? = null

    private fun clearDistanceCaches() {
        _directDistance = null
        _horizontalDistance = null
        _verticalDistance = null
    }

    /**
     * With an unbounded extra buffer and DROP_OLDEST, tryEmit never suspends and never fails. With
     * no replay, changes emitted while nobody collects are lost.
     */
    private val _measurementChanged = MutableSharedFlow<LocationDistanceMeasurementChanged>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A [SharedFlow] which listens for changes in direct distance, horizontal distance or vertical distance
     * when the end points or the unit system are changed, or the distance measurement is modified.
     *
     * The callback will be invoked as soon as the distance is updated in the native SDK, which may normally include frequent updates.
     * To avoid processing high-volume changes individually, consider using
     * throttling to handle frequent updates more efficiently.
     */
    public val measurementChanged: SharedFlow<LocationDistanceMeasurementChanged> = _measurementChanged.asSharedFlow()

    /**
     * Represents the callback listener that emits the changed distances into the MutableSharedFlow.
     */
    private val measurementChangedCallbackListener = CoreMeasurementChangedCallbackListener {
            // Called with core distances. The callback cannot suspend, so it uses tryEmit, which
            // the buffer above always lets succeed. Any distance that converts to null throws.
            newDirectDistance, newHorizontalDistance, newVerticalDistance ->
        clearDistanceCaches()
        // The core may have moved either point, so both are read from it again.
        _startLocation = null
        _endLocation = null
        // emit the received distances value into the MutableSharedFlow
        _measurementChanged.tryEmit(
            LocationDistanceMeasurementChanged(
                Distance.Factory.convertToPublic(newDirectDistance)!!,
                Distance.Factory.convertToPublic(newHorizontalDistance)!!,
                Distance.Factory.convertToPublic(newVerticalDistance)!!,
            )
        )
    }

    /**
     * Adds this [LocationDistanceMeasurement] to the cache if requested and registers the measurement changed callback.
     */
    init {
        // Caching comes before registration, so Factory lookups of this core object return this
        // wrapper. The listener is already initialized because it is declared above this block.
        if (addToCache) Factory.cache(coreLocationDistanceMeasurement, this)
        coreLocationDistanceMeasurement.setMeasurementChangedCallback(measurementChangedCallbackListener)
    }
}

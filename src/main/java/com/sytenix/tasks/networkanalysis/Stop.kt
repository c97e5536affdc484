package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreStop
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A stop along a route.
 */
public class Stop(internal val coreStop: CoreStop) {

    /**
     * Only the point's core object is handed to CoreStop. The geometry cache stays empty until the
     * first read.
     */
    public constructor(point: Point) : this(CoreStop(point.corePoint))

    /**
     * Gets or sets the bearing degree.
     */
    public var currentBearing: Double
        get() {
            return coreStop.currentBearing
        }
        set(value) {
            coreStop.currentBearing = value
        }

    /**
     * Gets or sets the bearing tolerance of the current bearing degree.
     */
    public var currentBearingTolerance: Double
        get() {
            return coreStop.currentBearingTolerance
        }
        set(value) {
            coreStop.currentBearingTolerance = value
        }

    /**
     * Gets or sets the navigation latency.
     */
    public var navigationLatency: Double
        get() {
            return coreStop.navigationLatency
        }
        set(value) {
            coreStop.navigationLatency = value
        }

    /**
     * Gets or sets the Stop's navigation speed.
     */
    public var navigationSpeed: Double
        get() {
            return coreStop.navigationSpeed
        }
        set(value) {
            coreStop.navigationSpeed = value
        }

    /**
     * The name of the stop.
     */
    public var name: String
        get() {
            return coreStop.name
        }
        set(value) {
            coreStop.name = value
        }

    /**
     * The name of the route to which the stop is assigned.
     */
    public var routeName: String
        get() {
            return coreStop.routeName
        }
        set(value) {
            coreStop.routeName = value
        }

    /**
     * Gets or sets the Stop's stop ID number.
     */
    public var stopId: Int
        get() {
            return coreStop.stopId
        }
        set(value) {
            coreStop.stopId = value
        }

    /**
     * Gets or sets the type of the stop.
     */
    public var stopType: StopType
        get() = StopType.Factory.convertToPublic(coreStop.stopType)
        set(value) {
            coreStop.stopType = value.coreStopType
        }

    /** Gets the curb approach to arrive at the stop.
     */
    public val arrivalCurbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreStop.arrivalCurbApproach)

    /** Gets the arrival time at the stop.
     */
    private var _arrivalTime: Instant? = null
    /**
     * The converted value is cached only once it is non-null. Until then every read asks coreStop
     * again; after that the cached Instant is returned without rereading coreStop.
     */
    public val arrivalTime: Instant?
        get() {
            return if (_arrivalTime == null) {
                _arrivalTime = coreStop.arrivalTime?.instant
                _arrivalTime
            } else {
                _arrivalTime
            }
        }

    /** Gets the arrival time shift at the stop.
     */
    public val arrivalTimeShift: Double
        get() = coreStop.arrivalTimeShift

    /**
     * The curb approach for the stop.
     */
    public var curbApproach: CurbApproach
        get() {
            return CurbApproach.Factory.convertToPublic(coreStop.curbApproach)
        }
        set(value) {
            coreStop.curbApproach = value.coreCurbApproach
        }

    /** Gets the curb approach to depart from the stop.
     */
    public val departureCurbApproach: CurbApproach
        get() = CurbApproach.Factory.convertToPublic(coreStop.departureCurbApproach)

    /** Gets the departure time from the stop.
     */
    private var _departureTime: Instant? = null
    /**
     * Caches the same way as arrivalTime: a null departure time is fetched again on each read, and
     * a non-null one is kept.
     */
    public val departureTime: Instant?
        get() {
            return if (_departureTime == null) {
                _departureTime = coreStop.departureTime?.instant
                _departureTime
            } else {
                _departureTime
            }
        }

    /** Gets the departure time shift at the stop.
     */
    public val departureTimeShift: Double
        get() = coreStop.departureTimeShift

    /** Gets the distance from the stop point geometry to its associated network location.
     */
    public val distanceToNetworkLocation: Double
        get() = coreStop.distanceToNetworkLocation

    /**
     * The point geometry of the stop.
     */
    private var _geometry: Point? = null
    /**
     * Caches the converted Point after the first non-null read, so repeated reads return the same
     * instance.
     */
    public var geometry: Point?
        get() {
            return if (_geometry == null) {
                _geometry = Point.Factory.convertToPublic(coreStop.geometry)
                _geometry
            } else {
                _geometry
            }
        }
        set(value) {
            // The cache is written along with the core, so a later read returns the very object
            // passed in. Null clears the cache, and the next read goes back to coreStop.
            _geometry = value
            coreStop.geometry = value?.corePoint
        }

    /** Gets the Stop's status indicating whether or not the Stop's location could be found on the network.
     */
    public val locationStatus: LocationStatus
        get() = LocationStatus.Factory.convertToPublic(coreStop.locationStatus)

    /**
     * The associated location where the stop lies on the network.
     */
    private var _networkLocation: NetworkLocation? = null
    public var networkLocation: NetworkLocation?
        get() {
            return if (_networkLocation == null) {
                _networkLocation = NetworkLocation.Factory.convertToPublic(coreStop.networkLocation)
                _networkLocation
            } else {
                _networkLocation
            }
        }
        set(value) {
            // Keeps the cache and coreStop in step, as geometry does. Setting null makes the next
            // read consult coreStop again.
            _networkLocation = value
            coreStop.networkLocation = value?.coreNetworkLocation
        }

    /** Gets the sequence number of the stop.
     */
    public val sequence: Int
        get() = coreStop.sequence

    /**
     * The start time of the time window for the stop.
     */
    private var _timeWindowStart: Instant? = null
    public var timeWindowStart: Instant?
        get() {
            return if (_timeWindowStart == null) {
                _timeWindowStart = coreStop.timeWindowStart?.instant
                _timeWindowStart
            } else {
                _timeWindowStart
            }
        }
        set(value) {
            // The Instant is cached as given, and only its converted form is stored in coreStop,
            // so reads return the caller's value without a conversion round trip.
            _timeWindowStart = value
            coreStop.timeWindowStart = value?.coreDateTime
        }

    /**
     * The end time of the time window for the stop.
     */
    private var _timeWindowEnd: Instant? = null
    public var timeWindowEnd: Instant?
        get() {
           return if (_timeWindowEnd == null) {
                _timeWindowEnd = coreStop.timeWindowEnd?.instant
                _timeWindowEnd
            } else {
                _timeWindowEnd
            }
        }
        set(value) {
            // Writes the cache and coreStop together, as timeWindowStart does.
            _timeWindowEnd = value
            coreStop.timeWindowEnd = value?.coreDateTime
        }

    /** Gets the Stop's violation time.
     */
    public val violationTime: Double
        get() = coreStop.violationTime

    /**
     * Gets the Stop's wait time.
     */
    public val waitTime: Double
        get() = coreStop.waitTime

    /**
     * Added cost is stored per network attribute name, and getAddedCost reads back the value for
     * the same name.
     */
    public fun setAddedCost(attributeName: String, addedCost: Double) {
        coreStop.setAddedCost(attributeName, addedCost)
    }

    public fun getAddedCost(attributeName: String): Double {
        return coreStop.getAddedCost(attributeName)
    }

    /**
     * Cumulative cost is looked up by attribute name in coreStop; nothing is computed here.
     */
    public fun getCumulativeCost(attributeName: String): Double {
        return coreStop.getCumulativeCost(attributeName)
    }

    public fun clone(): Stop {
        // The clone is a new wrapper with empty caches, so its values are reread from the cloned
        // core. The !! throws NullPointerException if wrapping yields null.
        return Factory.convertToPublic(coreStop.clone())!!
    }

    internal object Factory : WrappingFactory<CoreStop, Stop>(::Stop)

}

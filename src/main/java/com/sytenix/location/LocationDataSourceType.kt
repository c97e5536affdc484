/*
 * Pairs each CoreLocationDataSourceType value with one singleton object: a public value reaches
 * the core through its coreLocationDataSourceType field, and a core value comes back through
 * Factory.convertToPublic. The private constructor keeps the set of values closed to the objects
 * declared here.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDataSourceType

/** The derived LocationDataSource type.
 *
 * @see LocationDataSource
 */
public sealed class LocationDataSourceType private constructor(
    internal val coreLocationDataSourceType: CoreLocationDataSourceType
) {

    public object Unknown : LocationDataSourceType(CoreLocationDataSourceType.UNKNOWN)
    /**
     * Inside this class the name LocationDataSource means this object, not the data source class,
     * so the when branch below can name it without qualification.
     */
    public object LocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.LOCATIONDATASOURCE)
    public object SimulatedLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE)
    public object IndoorsLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE)
    public object RouteTrackerLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE)
    public object NmeaLocationDataSource : LocationDataSourceType(CoreLocationDataSourceType.NMEALOCATIONDATASOURCE)

    public object Factory {

        /** Convert internal [CoreLocationDataSourceType] enum values to public type. */
        public fun convertToPublic(
            coreLocationDataSourceType: CoreLocationDataSourceType
        ): LocationDataSourceType {
            // Each listed core value maps to exactly one object. Any other core value reaches the
            // else branch and throws IllegalArgumentException, so a new core constant needs both a
            // new object and a new branch.
            return when (coreLocationDataSourceType) {
                CoreLocationDataSourceType.LOCATIONDATASOURCE -> LocationDataSource
                CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE -> SimulatedLocationDataSource
                CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE -> IndoorsLocationDataSource
                CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE -> RouteTrackerLocationDataSource
                CoreLocationDataSourceType.NMEALOCATIONDATASOURCE -> NmeaLocationDataSource
                CoreLocationDataSourceType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreLocationDataSourceType enum value to public type.")
            }
        }
    }
}

/*
 * Turns a core location data source into its public wrapper by reading the core object's type and
 * passing it to the factory for the matching subtype. A null input, or any type other than the
 * four handled here, gives null.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreIndoorsLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSource
import com.sytenix.internal.jni.CoreLocationDataSourceType
import com.sytenix.internal.jni.CoreNMEALocationDataSource
import com.sytenix.internal.jni.CoreRouteTrackerLocationDataSource
import com.sytenix.internal.jni.CoreSimulatedLocationDataSource
import com.sytenix.internal.wrapping.ArcGISFactory

public open class LocationDataSourceFactory : ArcGISFactory<CoreLocationDataSource, LocationDataSource>() {
    override fun convertToPublic(coreObject: CoreLocationDataSource?): LocationDataSource? {
        return coreObject?.let { locationDataSource ->
            when (locationDataSource.objectType) {
                // Each branch casts the core object to the class named by its type, so a type that
                // disagrees with the object's class throws ClassCastException. The !! also throws
                // if a subtype factory returns null.
                CoreLocationDataSourceType.INDOORSLOCATIONDATASOURCE ->
                    IndoorsLocationDataSource.Factory.convertToPublic(coreObject as CoreIndoorsLocationDataSource?)!!

                CoreLocationDataSourceType.NMEALOCATIONDATASOURCE ->
                    NmeaLocationDataSource.Factory.convertToPublic(coreObject as CoreNMEALocationDataSource?)!!

                CoreLocationDataSourceType.ROUTETRACKERLOCATIONDATASOURCE ->
                    RouteTrackerLocationDataSource.Factory.convertToPublic(coreObject as CoreRouteTrackerLocationDataSource?)!!

                CoreLocationDataSourceType.SIMULATEDLOCATIONDATASOURCE ->
                    SimulatedLocationDataSource.Factory.convertToPublic(coreObject as CoreSimulatedLocationDataSource?)!!

                else -> null
            }
        }
    }
}

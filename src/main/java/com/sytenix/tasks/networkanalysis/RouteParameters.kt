package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreRouteParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The input of a route solve.
 */
public class RouteParameters internal constructor(internal val coreRouteParameters: CoreRouteParameters) {

    /** Sets the stops the route visits, in order. */
    public fun setStops(stops: Iterable<Stop>) {
        coreRouteParameters.setStops(stops.createCoreVector(CoreElementType.STOP))
    }

    /** True if the solve returns directions. */
    public var returnDirections: Boolean
        get() = coreRouteParameters.returnDirections
        set(value) {
            coreRouteParameters.returnDirections = value
        }

    /** The language of the directions. */
    public var directionsLanguage: String
        get() = coreRouteParameters.directionsLanguage
        set(value) {
            coreRouteParameters.directionsLanguage = value
        }

    /** The style of the directions. */
    public var directionsStyle: DirectionsStyle
        get() = DirectionsStyle.Factory.convertToPublic(coreRouteParameters.directionsStyle)
        set(value) {
            coreRouteParameters.directionsStyle = value.coreDirectionsStyle
        }

    /** The travel mode of the solve. */
    public var travelMode: TravelMode
        get() = TravelMode.Factory.convertToPublic(coreRouteParameters.travelMode)!!
        set(value) {
            coreRouteParameters.travelMode = value.coreTravelMode
        }

    /** A copy of these parameters. */
    public fun clone(): RouteParameters = Factory.convertToPublic(coreRouteParameters.clone())!!

    internal object Factory : WrappingFactory<CoreRouteParameters, RouteParameters>(::RouteParameters)
}

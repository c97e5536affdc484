package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Polyline
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRoute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * One route of a [RouteResult].
 */
public class Route internal constructor(internal val coreRoute: CoreRoute) {

    /** The line of the route. */
    public val routeGeometry: Polyline?
        get() = Polyline.Factory.convertToPublic(coreRoute.routeGeometry)

    /** The steps of the route's directions. */
    public val directionManeuvers: List<DirectionManeuver>
        get() = coreRoute.directionManeuvers.convertToPublic()

    /** The length of the route in meters. */
    public val totalLength: Double
        get() = coreRoute.totalLength

    /** The travel time of the route in minutes. */
    public val totalTime: Double
        get() = coreRoute.totalTime

    internal object Factory : WrappingFactory<CoreRoute, Route>(::Route)
}

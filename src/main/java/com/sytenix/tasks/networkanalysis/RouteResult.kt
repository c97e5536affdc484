package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRouteResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a route solve.
 */
public class RouteResult internal constructor(internal val coreRouteResult: CoreRouteResult) {

    /** The routes that were solved. */
    public val routes: List<Route>
        get() = coreRouteResult.routes.convertToPublic()

    internal object Factory : WrappingFactory<CoreRouteResult, RouteResult>(::RouteResult)
}

/*
 * Exposes a route task's travel modes, converting the core list once and keeping that list for
 * every later read.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRouteTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * What a [RouteTask]'s network offers.
 */
public class RouteTaskInfo internal constructor(internal val coreRouteTaskInfo: CoreRouteTaskInfo) {

    private lateinit var _travelModes: MutableListImpl<TravelMode>

    /** The travel modes of the network. */
    public val travelModes: List<TravelMode>
        get() {
            // lateinit has no null state, so isInitialized tells the first read from later ones;
            // the first read converts and stores the list.
            if (!::_travelModes.isInitialized) {
                _travelModes = coreRouteTaskInfo.travelModes.convertToPublic()
            }
            return _travelModes
        }

    internal object Factory : WrappingFactory<CoreRouteTaskInfo, RouteTaskInfo>(::RouteTaskInfo)
}

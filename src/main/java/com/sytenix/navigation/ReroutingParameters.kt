package com.sytenix.navigation

import com.sytenix.internal.jni.CoreReroutingParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters with which a [RouteTracker] computes a new route when the traveller leaves the
 * current one.
 */
public class ReroutingParameters private constructor(internal val coreReroutingParameters: CoreReroutingParameters) {

    internal object Factory : WrappingFactory<CoreReroutingParameters, ReroutingParameters>(::ReroutingParameters)
}

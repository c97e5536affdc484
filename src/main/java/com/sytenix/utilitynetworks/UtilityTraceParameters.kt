/*
 * Wraps a core trace parameters object for the public API.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of a utility network trace.
 */
public class UtilityTraceParameters internal constructor(internal val coreUtilityTraceParameters: CoreUtilityTraceParameters) {

    /**
     * The companion factory is built from the constructor reference that takes the core
     * parameters.
     */
    public companion object Factory : WrappingFactory<CoreUtilityTraceParameters, UtilityTraceParameters>(::UtilityTraceParameters)
}

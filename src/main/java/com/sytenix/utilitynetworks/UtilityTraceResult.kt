/*
 * Wraps one core trace result object.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A result of a utility network trace.
 */
public class UtilityTraceResult internal constructor(internal val coreUtilityTraceResult: CoreUtilityTraceResult) {

    /**
     * The factory is built from the constructor reference that wraps a core result.
     */
    public companion object Factory : WrappingFactory<CoreUtilityTraceResult, UtilityTraceResult>(::UtilityTraceResult)
}

/*
 * Wraps one core named trace configuration object, kept in an internal property.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNamedTraceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A trace configuration stored in a utility network.
 */
public class UtilityNamedTraceConfiguration internal constructor(internal val coreUtilityNamedTraceConfiguration: CoreUtilityNamedTraceConfiguration) {

    /**
     * The public companion factory is built from the constructor reference that wraps a core
     * object.
     */
    public companion object Factory : WrappingFactory<CoreUtilityNamedTraceConfiguration, UtilityNamedTraceConfiguration>(::UtilityNamedTraceConfiguration)
}

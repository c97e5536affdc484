/*
 * Wraps the core parameters of a named trace configuration query, keeping the core object in an
 * internal property behind the public type.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of a query for named trace configurations.
 */
public class UtilityNamedTraceConfigurationQueryParameters internal constructor(internal val coreUtilityNamedTraceConfigurationQueryParameters: CoreUtilityNamedTraceConfigurationQueryParameters) {

    /**
     * The companion factory is built from the constructor reference, which takes the core
     * parameters object.
     */
    public companion object Factory : WrappingFactory<CoreUtilityNamedTraceConfigurationQueryParameters, UtilityNamedTraceConfigurationQueryParameters>(::UtilityNamedTraceConfigurationQueryParameters)
}

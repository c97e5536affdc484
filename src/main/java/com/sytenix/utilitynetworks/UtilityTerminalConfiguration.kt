/*
 * Wraps a core terminal configuration object, keeping it in an internal property.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminalConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A terminal configuration of a utility network.
 */
public class UtilityTerminalConfiguration internal constructor(internal val coreUtilityTerminalConfiguration: CoreUtilityTerminalConfiguration) {

    /**
     * The companion factory receives the constructor reference, which builds a wrapper from one
     * core object.
     */
    public companion object Factory : WrappingFactory<CoreUtilityTerminalConfiguration, UtilityTerminalConfiguration>(::UtilityTerminalConfiguration)
}

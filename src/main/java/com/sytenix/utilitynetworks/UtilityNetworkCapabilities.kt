/*
 * Wraps a core capabilities object behind a public type with an internal constructor.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * What a utility network supports.
 */
public class UtilityNetworkCapabilities internal constructor(internal val coreUtilityNetworkCapabilities: CoreUtilityNetworkCapabilities) {

    /**
     * The factory gets the constructor reference, which wraps one core object.
     */
    public companion object Factory : WrappingFactory<CoreUtilityNetworkCapabilities, UtilityNetworkCapabilities>(::UtilityNetworkCapabilities)
}

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkState
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The state of a utility network: dirty areas, errors, topology.
 */
public class UtilityNetworkState internal constructor(internal val coreUtilityNetworkState: CoreUtilityNetworkState) {

    public companion object Factory : WrappingFactory<CoreUtilityNetworkState, UtilityNetworkState>(::UtilityNetworkState)
}

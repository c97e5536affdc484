package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreNetworkLocation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The place of a [Stop] on the network.
 */
public class NetworkLocation internal constructor(internal val coreNetworkLocation: CoreNetworkLocation) {

    internal object Factory : WrappingFactory<CoreNetworkLocation, NetworkLocation>(::NetworkLocation)
}

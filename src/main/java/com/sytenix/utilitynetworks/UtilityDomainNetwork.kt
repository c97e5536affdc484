/*
 * Wraps one core domain network object for the public API.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityDomainNetwork
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A domain network of a utility network.
 */
public class UtilityDomainNetwork internal constructor(internal val coreUtilityDomainNetwork: CoreUtilityDomainNetwork) {

    /**
     * The companion is built from the constructor reference that wraps a core object.
     */
    public companion object Factory : WrappingFactory<CoreUtilityDomainNetwork, UtilityDomainNetwork>(::UtilityDomainNetwork)
}

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkAttribute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An attribute that the features of a utility network share.
 */
public class UtilityNetworkAttribute internal constructor(internal val coreUtilityNetworkAttribute: CoreUtilityNetworkAttribute) {

    public companion object Factory : WrappingFactory<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>(::UtilityNetworkAttribute)
}

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategory
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A category of asset types of a utility network.
 */
public class UtilityCategory internal constructor(internal val coreUtilityCategory: CoreUtilityCategory) {

    public companion object Factory : WrappingFactory<CoreUtilityCategory, UtilityCategory>(::UtilityCategory)
}

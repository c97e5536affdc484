package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationsFilterType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The kind of associations a filter selects.
 */
public class UtilityAssociationsFilterType internal constructor(internal val coreUtilityAssociationsFilterType: CoreUtilityAssociationsFilterType) {

    public companion object Factory : WrappingFactory<CoreUtilityAssociationsFilterType, UtilityAssociationsFilterType>(::UtilityAssociationsFilterType)
}

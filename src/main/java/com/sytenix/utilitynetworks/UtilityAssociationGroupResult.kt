package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationGroupResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A group of associations in the result of an associations filter.
 */
public class UtilityAssociationGroupResult internal constructor(internal val coreUtilityAssociationGroupResult: CoreUtilityAssociationGroupResult) {

    public companion object Factory : WrappingFactory<CoreUtilityAssociationGroupResult, UtilityAssociationGroupResult>(::UtilityAssociationGroupResult)
}

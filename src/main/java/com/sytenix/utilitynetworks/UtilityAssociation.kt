package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An association between two elements of a utility network.
 */
public class UtilityAssociation internal constructor(internal val coreUtilityAssociation: CoreUtilityAssociation) {

    public companion object Factory : WrappingFactory<CoreUtilityAssociation, UtilityAssociation>(::UtilityAssociation)
}

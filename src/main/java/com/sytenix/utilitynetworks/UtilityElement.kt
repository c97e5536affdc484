package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A feature or object of a utility network, optionally with a terminal.
 */
public class UtilityElement internal constructor(internal val coreUtilityElement: CoreUtilityElement) {

    public companion object Factory : WrappingFactory<CoreUtilityElement, UtilityElement>(::UtilityElement)
}

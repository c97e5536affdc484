package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminal
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A terminal of a device of a utility network.
 */
public class UtilityTerminal internal constructor(internal val coreUtilityTerminal: CoreUtilityTerminal) {

    public companion object Factory : WrappingFactory<CoreUtilityTerminal, UtilityTerminal>(::UtilityTerminal)
}

/*
 * Wraps one core utility rule object.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRule
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A rule of a utility network.
 */
public class UtilityRule internal constructor(internal val coreUtilityRule: CoreUtilityRule) {

    /**
     * The companion factory is built from the constructor reference that wraps a core rule.
     */
    public companion object Factory : WrappingFactory<CoreUtilityRule, UtilityRule>(::UtilityRule)
}

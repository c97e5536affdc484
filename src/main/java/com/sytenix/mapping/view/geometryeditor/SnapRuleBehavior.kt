/*
 * Wraps the native snap rule behavior enum as three data objects, each keeping its native value;
 * Factory.convertToPublic turns a native value, such as one read back by
 * SnapRules.getRuleBehavior, into the matching object.
 */
package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapRuleBehavior

/**
 * A sealed class representing the snap rule behavior.
 */
public sealed class SnapRuleBehavior(internal val coreSnapRuleBehavior: CoreSnapRuleBehavior) {

    /**
     * No snap rules exist.
     */
    public data object None: SnapRuleBehavior(CoreSnapRuleBehavior.NONE)

    /**
     * Snap rules limit snapping.
     */
    public data object RulesLimitSnapping: SnapRuleBehavior(CoreSnapRuleBehavior.RULESLIMITSNAPPING)

    /**
     * Snap rules prevent snapping.
     */
    public data object RulesPreventSnapping: SnapRuleBehavior(CoreSnapRuleBehavior.RULESPREVENTSNAPPING)

    internal object Factory {
        fun convertToPublic(coreSnapRuleBehavior: CoreSnapRuleBehavior): SnapRuleBehavior {
            // Only the three listed values map. Any other value throws IllegalArgumentException,
            // so getRuleBehavior passes that exception on instead of returning a default such as
            // None.
            return when (coreSnapRuleBehavior) {
                CoreSnapRuleBehavior.NONE -> None
                CoreSnapRuleBehavior.RULESLIMITSNAPPING -> RulesLimitSnapping
                CoreSnapRuleBehavior.RULESPREVENTSNAPPING -> RulesPreventSnapping
                else -> throw IllegalArgumentException("Could not convert internal CoreSnapRuleBehavior enum value to public type.")
            }
        }
    }
}

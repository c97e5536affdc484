package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapSourceEnablingBehavior

/**
 * Specifies what behavior should be applied to snap sources that are enabled, but not directly specified and
 * controlled via the corresponding rules of the new external rules.
 */
public sealed class SnapSourceEnablingBehavior(internal val coreSnapSourceEnablingBehavior: CoreSnapSourceEnablingBehavior) {

    /**
     * Leave others unchanged. If there was a previous value, then it stays, otherwise the existing (default)
     * value will be kept.
     */
    public data object Preserve : SnapSourceEnablingBehavior(CoreSnapSourceEnablingBehavior.PRESERVE)

    /**
     * The sources that only respect the rules either via grouping or child rules set the enablement
     * automatically depending on the aspects that are given for the rules.
     */
    public data object SetFromRules : SnapSourceEnablingBehavior(CoreSnapSourceEnablingBehavior.SETFROMRULES)

    /**
     * Maps core values back to the singletons. Any core value without a case here throws
     * IllegalArgumentException, so a new core value needs a new branch before it can be read.
     */
    internal object Factory {
        fun convertToPublic(coreSnapSourceEnablingBehavior: CoreSnapSourceEnablingBehavior): SnapSourceEnablingBehavior =
            when (coreSnapSourceEnablingBehavior) {
                CoreSnapSourceEnablingBehavior.PRESERVE -> Preserve
                CoreSnapSourceEnablingBehavior.SETFROMRULES -> SetFromRules
                else -> throw IllegalArgumentException("Could not convert internal CoreSnapSourceEnablingBehavior enum value to public type.")
            }
    }
}

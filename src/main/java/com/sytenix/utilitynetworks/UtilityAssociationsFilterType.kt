/*
 * Holds a core filter-type value inside a sealed public type, and maps core values back to the
 * public type through the internal Factory.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationsFilterType

/**
 * The kind of associations a filter selects.
 */
public sealed class UtilityAssociationsFilterType private constructor(internal val coreUtilityAssociationsFilterType: CoreUtilityAssociationsFilterType) {
    internal object Factory {
        /**
         * A core value with no matching branch raises IllegalArgumentException rather than
         * returning a type.
         */
        fun convertToPublic(coreUtilityAssociationsFilterType: CoreUtilityAssociationsFilterType): UtilityAssociationsFilterType = when (coreUtilityAssociationsFilterType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreUtilityAssociationsFilterType enum value to public type.")
        }
    }
}

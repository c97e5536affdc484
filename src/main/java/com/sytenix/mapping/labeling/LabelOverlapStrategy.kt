package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverlapStrategy

/**
 * Defines whether a maplex label is permitted to overlap mapped geometry features.
 */
sealed class LabelOverlapStrategy private constructor(internal val coreLabelOverlapStrategy: CoreLabelOverlapStrategy) {

    object Factory {
        /**
         * Converts a core value to its singleton. Reading coreLabelOverlapStrategy back returns
         * the input, so the mapping round-trips.
         */
        fun convertToPublic(coreLabelOverlapStrategy: CoreLabelOverlapStrategy): LabelOverlapStrategy =
            when (coreLabelOverlapStrategy) {
                // Automatic is a branch like any other and not a fallback. An unmapped core value
                // throws IllegalArgumentException.
                CoreLabelOverlapStrategy.AUTOMATIC -> Automatic
                CoreLabelOverlapStrategy.ALLOW -> Allow
                CoreLabelOverlapStrategy.AVOID -> Avoid
                CoreLabelOverlapStrategy.EXCLUDE -> Exclude
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelOverlapStrategy enum value to public type.")
            }
    }

    /**
     * The overlap strategy is chosen automatically.
     */
    object Automatic : LabelOverlapStrategy(CoreLabelOverlapStrategy.AUTOMATIC)
    /**
     * Labels are allowed to overlap the features.
     */
    object Allow : LabelOverlapStrategy(CoreLabelOverlapStrategy.ALLOW)

    /**
     * Labels avoid overlapping the features where possible.
     */
    object Avoid : LabelOverlapStrategy(CoreLabelOverlapStrategy.AVOID)

    /**
     * Labels are not permitted to overlap the features.
     */
    object Exclude : LabelOverlapStrategy(CoreLabelOverlapStrategy.EXCLUDE)
}

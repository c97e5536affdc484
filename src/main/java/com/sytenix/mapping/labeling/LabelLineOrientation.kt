package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineOrientation

/**
 * Controls how label line placement is applied relative to the feature.
 */
sealed class LabelLineOrientation private constructor(
    internal val coreLabelLineOrientation: CoreLabelLineOrientation) {
    object Factory {
        /**
         * Each of the three core values maps to one object, and reading coreLabelLineOrientation
         * back gives the same value.
         */
        fun convertToPublic(coreLabelLineOrientation: CoreLabelLineOrientation): LabelLineOrientation =
            when (coreLabelLineOrientation) {
                CoreLabelLineOrientation.DIRECTION -> Direction
                CoreLabelLineOrientation.SCREEN -> Screen
                // An unmapped core value throws here, so callers never get a default orientation.
                CoreLabelLineOrientation.UNCONSTRAINED -> Unconstrained
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelLineOrientation enum value to public type.")
            }
    }

    /**
     * The label line will run in the same direction as the feature's geometry.
     */
    object Direction : LabelLineOrientation(CoreLabelLineOrientation.DIRECTION)

    /**
     * The label line is oriented relative to the screen.
     */
    object Screen : LabelLineOrientation(CoreLabelLineOrientation.SCREEN)

    /**
     * The label line will not be constrained to any particular orientation.
     */
    object Unconstrained : LabelLineOrientation(CoreLabelLineOrientation.UNCONSTRAINED)
}

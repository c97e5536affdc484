package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelTextOrientation

/**
 * Specifies whether label text is oriented with respect to the screen (e.g. straight up) or in the
 * direction of a particular feature's geometry (e.g. parallel to a polygon's orientation).
 */
public sealed class LabelTextOrientation(internal val coreLabelTextOrientation: CoreLabelTextOrientation) {

    /**
     * The label orientation is aligned with the screen. All labels are horizontal.
     */
    public object Screen : LabelTextOrientation(CoreLabelTextOrientation.SCREEN)

    /**
     * The label orientation is aligned with the feature geometry.
     * This currently applies to polygon geometries. All line geometries will have horizontal labels.
     */
    public object Direction : LabelTextOrientation(CoreLabelTextOrientation.DIRECTION)

    /**
     * The label orientation is aligned automatically based on the geometry type.
     * For polygon geometries, text is oriented to the feature.
     * For all line geometries, labels are horizontal.
     */
    public object Automatic : LabelTextOrientation(CoreLabelTextOrientation.AUTOMATIC)

    /**
     * Returns the same singleton each time, so equality checks on the public type are identity
     * checks.
     */
    internal object Factory {
        /**
         * Never yields null. Core values other than the three listed throw
         * IllegalArgumentException. The branch order differs from the declaration order, which has
         * no effect.
         */
        fun convertToPublic(coreLabelTextOrientation: CoreLabelTextOrientation): LabelTextOrientation? {
            return when (coreLabelTextOrientation) {
                CoreLabelTextOrientation.AUTOMATIC -> Automatic
                CoreLabelTextOrientation.DIRECTION -> Direction
                CoreLabelTextOrientation.SCREEN -> Screen
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelTextOrientation enum value to public type.")
            }
        }
    }
}

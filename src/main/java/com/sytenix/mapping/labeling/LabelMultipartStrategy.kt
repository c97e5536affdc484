package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelMultipartStrategy

/**
 * Controls where labels are added to geometries that contain multiple parts.
 */
sealed class LabelMultipartStrategy private constructor(
    internal val coreLabelMultipartStrategy: CoreLabelMultipartStrategy
) {
    object Factory {
        /**
         * Converts a core value to its singleton. Reading coreLabelMultipartStrategy on the result
         * returns the input, so values round-trip both ways.
         */
        fun convertToPublic(coreLabelMultipartStrategy: CoreLabelMultipartStrategy): LabelMultipartStrategy =
            when (coreLabelMultipartStrategy) {
                // All five core values are listed. Any value without its own branch throws
                // IllegalArgumentException, so every new core value needs an arm here and a
                // matching object.
                CoreLabelMultipartStrategy.AUTOMATIC -> Automatic
                CoreLabelMultipartStrategy.LABELLARGEST -> LabelLargest
                CoreLabelMultipartStrategy.LABELPERFEATURE -> LabelPerFeature
                CoreLabelMultipartStrategy.LABELPERPART -> LabelPerPart
                CoreLabelMultipartStrategy.LABELPERSEGMENT -> LabelPerSegment
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelMultipartStrategy enum value to public type.")
            }
    }

    /**
     * The strategy is chosen automatically.
     */
    object Automatic : LabelMultipartStrategy(CoreLabelMultipartStrategy.AUTOMATIC)

    /**
     * Only the largest part of the geometry is labeled.
     */
    object LabelLargest : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELLARGEST)

    /**
     * A maximum of one label per feature will be placed.
     */
    object LabelPerFeature : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERFEATURE)

    /**
     * Labeling occurs on each part of the geometry.
     */
    object LabelPerPart : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERPART)

    /**
     * Labeling occurs on individual segments of the geometry.
     */
    object LabelPerSegment : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERSEGMENT)
}

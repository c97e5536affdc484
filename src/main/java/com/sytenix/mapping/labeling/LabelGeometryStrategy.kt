package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelGeometryStrategy

/**
 * Defines which geometry a label uses for its placement.
 */
sealed class LabelGeometryStrategy private constructor(
    internal val coreLabelGeometryStrategy: CoreLabelGeometryStrategy
) {
    object Factory {
        /**
         * Converts a core value to its singleton. An unmapped value throws
         * IllegalArgumentException rather than falling back to Automatic.
         */
        fun convertToPublic(coreLabelGeometryStrategy: CoreLabelGeometryStrategy): LabelGeometryStrategy =
            when (coreLabelGeometryStrategy) {
                // The mapping is one to one, so coreLabelGeometryStrategy on the result gives back
                // the input value.
                CoreLabelGeometryStrategy.AUTOMATIC -> Automatic
                CoreLabelGeometryStrategy.USEGEOMETRY -> UseGeometry
                CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY -> UseClippedGeometry
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelGeometryStrategy enum value to public type.")
            }
    }

    /**
     * The geometry used for the label is chosen automatically.
     */
    object Automatic : LabelGeometryStrategy(CoreLabelGeometryStrategy.AUTOMATIC)

    /**
     * The label uses the original geometry of the feature.
     */
    object UseGeometry : LabelGeometryStrategy(CoreLabelGeometryStrategy.USEGEOMETRY)

    /**
     * The label uses the clipped geometry of the feature instead of the original geometry.
     */
    object UseClippedGeometry : LabelGeometryStrategy(CoreLabelGeometryStrategy.USECLIPPEDGEOMETRY)
}

package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackStrategy

/**
 * Specifies how labels that overlap or intersect another label are handled when labels are offset
 * from a point feature.
 *
 * When label expressions are used, each resulting string will be offset from the feature.
 *
 * If label expressions are not used and labels are offset from point features, the search
 * distance, in pixels, is defined in the
 * [TextSymbol.offsetX][com.sytenix.mapping.symbology.TextSymbol.offsetX]
 * and [TextSymbol.offsetY][com.sytenix.mapping.symbology.TextSymbol.offsetY]
 * properties of the symbol used by the labeling info.
 */
public sealed class LabelStackStrategy(internal val coreLabelStackStrategy: CoreLabelStackStrategy) {

    /**
     * Label stacking behavior determined automatically.
     */
    public object Automatic : LabelStackStrategy(CoreLabelStackStrategy.AUTOMATIC)

    /**
     * All labels are drawn even if they overlap and new overlaps are introduced between labels.
     */
    public object Allow : LabelStackStrategy(CoreLabelStackStrategy.ALLOW)

    /**
     * Labels will not be drawn if they intersect other labels.
     */
    public object None : LabelStackStrategy(CoreLabelStackStrategy.NONE)

    /**
     * Maps core values back to the shared singleton objects, so callers can compare results by
     * identity or use them in when.
     */
    internal object Factory {
        /**
         * Never returns null despite the nullable type: a core value with no branch here throws
         * IllegalArgumentException, so a new core member needs its own case.
         */
        fun convertToPublic(coreLabelStackStrategy: CoreLabelStackStrategy) : LabelStackStrategy? {
            return when (coreLabelStackStrategy) {
                CoreLabelStackStrategy.AUTOMATIC -> Automatic
                CoreLabelStackStrategy.NONE -> None
                CoreLabelStackStrategy.ALLOW -> Allow
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackStrategy enum value to public type.")
            }
        }
    }
}

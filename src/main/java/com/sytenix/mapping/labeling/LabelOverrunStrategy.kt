package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverrunStrategy

/**
 * Defines the options for label string overrun behavior.
 */
public sealed class LabelOverrunStrategy private constructor(
    internal val coreLabelOverrunStrategy: CoreLabelOverrunStrategy,
) {

    /**
     * Will automatically select between Allow and None.
     */
    public object Automatic : LabelOverrunStrategy(CoreLabelOverrunStrategy.AUTOMATIC)

    /**
     * Labels will not be wrapped and may not fit within the bounds of
     * lines or the geometries they label.
     */
    public object Allow : LabelOverrunStrategy(CoreLabelOverrunStrategy.ALLOW)

    /**
     * Labels will not be wrapped and labels that
     * do not fit on the geometry they label will not be drawn.
     */
    public object None : LabelOverrunStrategy(CoreLabelOverrunStrategy.NONE)

    /**
     * A singleton factory that creates a public LabelOverrunStrategy from the corresponding internal [CoreLabelOverrunStrategy].
     */
    public object Factory {

        /**
         * Every core value must map to its own singleton. A core value with no branch here throws
         * IllegalArgumentException, so a new core value needs both a new object and a branch.
         */
        public fun convertToPublic(coreLabelOverrunStrategy: CoreLabelOverrunStrategy): LabelOverrunStrategy =
            when (coreLabelOverrunStrategy) {
                // Returns the shared object rather than a new instance, so results can be compared
                // by identity or with `is`.
                CoreLabelOverrunStrategy.AUTOMATIC -> Automatic
                CoreLabelOverrunStrategy.ALLOW -> Allow
                CoreLabelOverrunStrategy.NONE -> None
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelOverrunStrategy enum value to public type.")
            }
    }
}

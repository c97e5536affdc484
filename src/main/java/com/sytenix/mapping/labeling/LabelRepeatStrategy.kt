package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRepeatStrategy

/**
 * Defines the options for label repeat behavior.
 */
public sealed class LabelRepeatStrategy private constructor(
    internal val coreLabelRepeatStrategy: CoreLabelRepeatStrategy,
) {

    /**
     * Will automatically select between Repeat and None.
     */
    public object Automatic : LabelRepeatStrategy(CoreLabelRepeatStrategy.AUTOMATIC)

    /**
     * Lines and polygon boundaries will be filled out by
     * repeating the contained text, separated by the
     * value of [LabelDefinition.repeatSeparator].
     * Polygon boundaries can be repeated indefinitely if
     * it is the only label in [LabelDefinition.where].
     */
    public object Repeat : LabelRepeatStrategy(CoreLabelRepeatStrategy.REPEAT)

    /**
     * Lines and polygon boundaries will show a single label
     * regardless of the length of the geometry.
     */
    public object None : LabelRepeatStrategy(CoreLabelRepeatStrategy.NONE)

    /**
     * A singleton factory that creates a public LabelRepeatStrategy from the corresponding internal [CoreLabelRepeatStrategy].
     */
    public object Factory {
        /**
         * A core value with no branch throws IllegalArgumentException instead of falling back to
         * Automatic, so a new core repeat value needs its own object and branch, added together.
         */
        public fun convertToPublic(coreLabelRepeatStrategy: CoreLabelRepeatStrategy): LabelRepeatStrategy =
            when (coreLabelRepeatStrategy) {
                // Returns the shared singleton. Its stored core value is the one matched here, so
                // a round trip keeps the value.
                CoreLabelRepeatStrategy.AUTOMATIC -> Automatic
                CoreLabelRepeatStrategy.REPEAT -> Repeat
                CoreLabelRepeatStrategy.NONE -> None
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelRepeatStrategy enum value to public type.")
            }
    }
}

package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackBreakPosition

/**
 * Defines the options for where the text inside of a label can break.
 */
public sealed class LabelStackBreakPosition private constructor (internal val coreLabelStackBreakPosition: CoreLabelStackBreakPosition) {

    /**
     * Will automatically select a break position.
     */
    public object Automatic : LabelStackBreakPosition(CoreLabelStackBreakPosition.AUTOMATIC)

    /**
     * Text can only break after the first character.
     */
    public object After : LabelStackBreakPosition(CoreLabelStackBreakPosition.AFTER)

    /**
     * Text can only break before the last character.
     */
    public object Before : LabelStackBreakPosition(CoreLabelStackBreakPosition.BEFORE)

    /**
     * A singleton factory that creates a public LabelStackBreakPosition from the corresponding internal [CoreLabelStackBreakPosition].
     */
    public object Factory {

        /**
         * Each core value maps to exactly one singleton. Anything unmatched throws
         * IllegalArgumentException instead of defaulting to Automatic, so a new core value must be
         * added both here and as an object.
         */
        public fun convertToPublic(coreLabelStackBreakPosition: CoreLabelStackBreakPosition): LabelStackBreakPosition =
            when (coreLabelStackBreakPosition) {
                // Returns the shared instance, so identity checks work.
                CoreLabelStackBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackBreakPosition.AFTER -> After
                CoreLabelStackBreakPosition.BEFORE -> Before
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackBreakPosition enum value to public type.")
            }
    }
}

package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackSeparatorBreakPosition

/**
 * Defines the options for where the text inside a label stack can break
 * when a stack break exists in the existing label text.
 */
public sealed class LabelStackSeparatorBreakPosition private constructor (internal val coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition) {
    /**
     * Will automatically select a break position.
     */
    public object Automatic : LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AUTOMATIC)

    /**
     * Text can only break after the separator. The separator will show at the end
     * of the line.
     */
    public object After : LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.AFTER)

    /**
     * Text can only break before the separator. The separator will show at the
     * beginning of the line.
     */
    public object Before : LabelStackSeparatorBreakPosition(CoreLabelStackSeparatorBreakPosition.BEFORE)

    /**
     * A singleton factory that creates a public LabelStackSeparatorBreakPosition from the corresponding internal [CoreLabelStackSeparatorBreakPosition].
     */
    public object Factory {

        /**
         * Maps the core value to the matching singleton. Values without a branch throw
         * IllegalArgumentException, so the breakPosition getter in LabelStackSeparator throws if
         * the core holds such a value.
         */
        public fun convertToPublic(coreLabelStackSeparatorBreakPosition: CoreLabelStackSeparatorBreakPosition): LabelStackSeparatorBreakPosition =
            when (coreLabelStackSeparatorBreakPosition) {
                // The returned object carries the same core value, so setting breakPosition with a
                // value read from the getter writes back the original.
                CoreLabelStackSeparatorBreakPosition.AUTOMATIC -> Automatic
                CoreLabelStackSeparatorBreakPosition.AFTER -> After
                CoreLabelStackSeparatorBreakPosition.BEFORE -> Before
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackSeparatorBreakPosition enum value to public type.")
            }
    }
}

/*
 * Wraps each core stack-alignment value in a public singleton, and maps core values back to those
 * singletons through Factory.convertToPublic, which throws IllegalArgumentException for any core
 * value other than the three it names.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelStackAlignment

/**
 * Defines the options for aligning stack labels.
 */
public sealed class LabelStackAlignment private constructor(
    internal val coreLabelStackAlignment: CoreLabelStackAlignment,
) {

    public object Automatic : LabelStackAlignment(CoreLabelStackAlignment.AUTOMATIC)

    /**
     * A singleton factory that creates a public LabelStackAlignment from the corresponding internal [CoreLabelStackAlignment].
     */
    public object Factory {

        /**
         * Each branch returns the object built from the same core value, so adding an option needs
         * both a new object and a matching branch here.
         */
        public fun convertToPublic(coreLabelStackAlignment: CoreLabelStackAlignment): LabelStackAlignment =
            when (coreLabelStackAlignment) {
                CoreLabelStackAlignment.AUTOMATIC -> Automatic
                CoreLabelStackAlignment.TEXTSYMBOL -> TextSymbol
                CoreLabelStackAlignment.DYNAMIC -> Dynamic
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelStackAlignment enum value to public type.")
            }
    }

    public object TextSymbol : LabelStackAlignment(CoreLabelStackAlignment.TEXTSYMBOL)

    public object Dynamic : LabelStackAlignment(CoreLabelStackAlignment.DYNAMIC)
}

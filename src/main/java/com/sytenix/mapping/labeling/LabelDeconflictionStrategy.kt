/*
 * Wraps the five core deconfliction strategies as public singleton objects, each holding its core
 * value so it can be handed to the core unchanged. Factory.convertToPublic maps a core value back
 * to its object, and since these are singletons the result can be compared by identity. The public
 * names follow the core constants one to one, with DYNAMICNEVERREMOVE becoming DynamicNeverRemove.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelDeconflictionStrategy

/**
 * Specifies how labels are placed.
 */
public sealed class LabelDeconflictionStrategy(
    internal val coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy
) {

    public object Dynamic:
        LabelDeconflictionStrategy(
            CoreLabelDeconflictionStrategy.DYNAMIC
        )

    public object Static:
        LabelDeconflictionStrategy(
            CoreLabelDeconflictionStrategy.STATIC
        )

    public object None:
        LabelDeconflictionStrategy(
            CoreLabelDeconflictionStrategy.NONE
        )

    public object Automatic:
        LabelDeconflictionStrategy(
            CoreLabelDeconflictionStrategy.AUTOMATIC
        )

    public object DynamicNeverRemove:
        LabelDeconflictionStrategy(
            CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE
        )

    /**
     * Helper for type conversion between core and public types.
     */
    internal object Factory {
        /**
         * The when lists all five objects; any other core value falls to else and throws
         * IllegalArgumentException, so callers never get null.
         */
        fun convertToPublic(coreLabelDeconflictionStrategy: CoreLabelDeconflictionStrategy): LabelDeconflictionStrategy =
            when (coreLabelDeconflictionStrategy) {
                CoreLabelDeconflictionStrategy.DYNAMIC -> Dynamic
                CoreLabelDeconflictionStrategy.STATIC -> Static
                CoreLabelDeconflictionStrategy.NONE -> None
                CoreLabelDeconflictionStrategy.AUTOMATIC -> Automatic
                CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE -> DynamicNeverRemove
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelDeconflictionStrategy enum value to public type.")
            }
    }
}

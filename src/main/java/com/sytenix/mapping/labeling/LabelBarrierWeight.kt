/*
 * Wraps the four core barrier weights as public singleton objects, each carrying its core value
 * for passing back to the core. Factory.convertToPublic turns a core value back into the matching
 * object, so a converted weight compares by identity with None, Low, Medium or High.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelBarrierWeight

/**
 * Specifies the weight of a barrier for labeling.
 */
public sealed class LabelBarrierWeight(
    internal val coreLabelBarrierWeight: CoreLabelBarrierWeight,
) {

    public object None:
        LabelBarrierWeight(
            CoreLabelBarrierWeight.NONE
        )

    public object Low:
        LabelBarrierWeight(
            CoreLabelBarrierWeight.LOW
        )

    public object Medium:
        LabelBarrierWeight(
            CoreLabelBarrierWeight.MEDIUM
        )

    public object High:
        LabelBarrierWeight(
            CoreLabelBarrierWeight.HIGH
        )

    /**
     * Helper for type conversion between core and public types.
     */
    internal object Factory {
        /**
         * A core value outside the four handled here throws IllegalArgumentException; there is no
         * null result.
         */
        fun convertToPublic(coreLabelBarrierWeight: CoreLabelBarrierWeight): LabelBarrierWeight =
            when (coreLabelBarrierWeight) {
                CoreLabelBarrierWeight.NONE -> None
                CoreLabelBarrierWeight.LOW -> Low
                CoreLabelBarrierWeight.MEDIUM -> Medium
                CoreLabelBarrierWeight.HIGH -> High
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelBarrierWeight enum value to public type.")
            }
    }
}

/*
 * Maps each core label-angle rotation value to one public singleton that carries it, so callers
 * such as LabelAngle pass coreLabelAngleRotationType straight to the core. Factory.convertToPublic
 * goes the other way and is called on every read of LabelAngle.rotationType, returning the same
 * object each time.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelAngleRotationType

/**
 * The rotation type used to interpret a label angle.
 */
public sealed class LabelAngleRotationType(
    internal val coreLabelAngleRotationType: CoreLabelAngleRotationType
) {
    public object Automatic:
        LabelAngleRotationType(
            CoreLabelAngleRotationType.AUTOMATIC
        )

    public object Geographic:
        LabelAngleRotationType(
            CoreLabelAngleRotationType.GEOGRAPHIC
        )

    public object Arithmetic:
        LabelAngleRotationType(
            CoreLabelAngleRotationType.ARITHMETIC
        )

    /**
     * Helper for type conversion between public and core type.
     */
    internal object Factory {
        /**
         * Any core value not listed below throws IllegalArgumentException instead of yielding a
         * result.
         */
        fun convertToPublic(coreLabelAngleRotationType: CoreLabelAngleRotationType): LabelAngleRotationType =
            when (coreLabelAngleRotationType) {
                CoreLabelAngleRotationType.AUTOMATIC -> Automatic
                CoreLabelAngleRotationType.GEOGRAPHIC -> Geographic
                CoreLabelAngleRotationType.ARITHMETIC -> Arithmetic
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelAngleRotationType enum value to public type.")
            }
    }

}

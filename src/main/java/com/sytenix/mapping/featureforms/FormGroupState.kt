package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormGroupState

/** Describes the state of a [GroupFormElement] in the form interface. */
public sealed class FormGroupState(internal val coreFormGroupState: CoreFormGroupState) {
    /** The group is collapsed. */
    public object Collapsed : FormGroupState(CoreFormGroupState.COLLAPSED)

    /** The group is expanded. */
    public object Expanded : FormGroupState(CoreFormGroupState.EXPANDED)

    /**
     * Only COLLAPSED and EXPANDED are mapped. Any other core value throws
     * IllegalArgumentException.
     */
    internal object Factory {
        fun convertToPublic(
            coreFormGroupState: CoreFormGroupState
        ): FormGroupState = when (coreFormGroupState) {
            CoreFormGroupState.COLLAPSED -> Collapsed
            CoreFormGroupState.EXPANDED -> Expanded
            else -> throw IllegalArgumentException("Could not convert internal CoreFormGroupState enum value to public type.")
        }
    }
}

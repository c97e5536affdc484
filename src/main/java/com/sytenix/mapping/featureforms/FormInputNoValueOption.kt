/*
 * Public sealed choice between showing and hiding fields that have no value. Each object holds its
 * core enum counterpart.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormInputNoValueOption

/** Describes how to handle fields without values in the form. */
public sealed class FormInputNoValueOption(
    internal val coreFormInputNoValueOption: CoreFormInputNoValueOption
) {
    /** Hide fields without values. */
    public object Hide : FormInputNoValueOption(
        CoreFormInputNoValueOption.HIDE
    )

    /** Show fields without values. */
    public object Show : FormInputNoValueOption(
        CoreFormInputNoValueOption.SHOW
    )

    /**
     * Maps core enum values back to the singleton objects, so equal core values always yield the
     * same instance. Any value other than SHOW or HIDE throws IllegalArgumentException.
     */
    internal object Factory {
        fun convertToPublic(
            coreFormInputNoValueOption: CoreFormInputNoValueOption
        ): FormInputNoValueOption = when (coreFormInputNoValueOption) {
            CoreFormInputNoValueOption.SHOW -> Show
            CoreFormInputNoValueOption.HIDE -> Hide
            else -> throw IllegalArgumentException("Could not convert internal CoreFormInputNoValueOption enum value to public type.")
        }
    }
}

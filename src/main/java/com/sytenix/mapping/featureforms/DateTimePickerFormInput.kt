/*
 * Wraps a core date-time picker input as a public FormInput; its Factory builds such wrappers from
 * core inputs.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreDateTimePickerFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A form input that picks a date and time.
 */
public class DateTimePickerFormInput internal constructor(internal val coreDateTimePickerFormInput: CoreDateTimePickerFormInput) : FormInput(coreDateTimePickerFormInput) {

    /**
     * Makes each wrapper through the internal constructor, from a core input.
     */
    internal object Factory : WrappingFactory<CoreDateTimePickerFormInput, DateTimePickerFormInput>(::DateTimePickerFormInput)
}

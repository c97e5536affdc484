package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreTextBoxFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A form input for a short string field that renders as a text box.
 */
public class TextBoxFormInput internal constructor(internal val coreTextBoxFormInput: CoreTextBoxFormInput) :
    FormInput(coreTextBoxFormInput) {
    
    /**
     * The max length allowed for text contained in the form input.
     */
    public val maxLength: Long get() = coreTextBoxFormInput.maxLength
    
    /**
     * The minimum length allowed for text contained in the form input.
     */
    public val minLength: Long get() = coreTextBoxFormInput.minLength
    
    /**
     * Wraps a core text-box input. Both length limits are read live from the core object, and
     * nothing here checks that minLength is at most maxLength.
     */
    internal object Factory: WrappingFactory<CoreTextBoxFormInput, TextBoxFormInput>({ args ->
        TextBoxFormInput(args)
    })
}

package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreTextAreaFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A form input for a multi-line string field that renders as a text area.
 */
public class TextAreaFormInput internal constructor(internal val coreTextAreaFormInput: CoreTextAreaFormInput) :
    FormInput(coreTextAreaFormInput) {
    
    /**
     * The max length allowed for text contained in the form input.
     */
    public val maxLength: Long get() = coreTextAreaFormInput.maxLength
    
    /**
     * The minimum length allowed for text contained in the form input.
     */
    public val minLength: Long get() = coreTextAreaFormInput.minLength
    
    /**
     * Wraps a core text-area input. Both length limits are read live from the core object, and
     * nothing here checks that minLength is at most maxLength.
     */
    internal object Factory: WrappingFactory<CoreTextAreaFormInput, TextAreaFormInput>({ args ->
        TextAreaFormInput(args)
    })
}

package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreUnsupportedFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Unsupported form input that cannot be edited in this API but could be present in a feature.
 */
public class UnsupportedFormInput internal constructor(
    internal val coreUnsupportedFormInput: CoreUnsupportedFormInput
) : FormInput(coreUnsupportedFormInput) {

    /**
     * This constructor takes no addToCache flag and nothing here caches the wrapper, unlike the
     * form element types.
     */
    internal object Factory : WrappingFactory<CoreUnsupportedFormInput, UnsupportedFormInput>(::UnsupportedFormInput)
}

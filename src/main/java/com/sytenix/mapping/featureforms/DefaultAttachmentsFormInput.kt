package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreDefaultAttachmentsFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The input of the attachments element that a [FeatureForm] exposes as [FeatureForm.defaultAttachmentsElement].
 */
public class DefaultAttachmentsFormInput(internal val coreDefaultAttachmentsFormInput: CoreDefaultAttachmentsFormInput) : AttachmentsFormInput(coreDefaultAttachmentsFormInput) {
    /**
     * Wraps an existing core input, and the same core object also backs the AttachmentsFormInput
     * base class.
     */
    internal object Factory : WrappingFactory<CoreDefaultAttachmentsFormInput, DefaultAttachmentsFormInput>(::DefaultAttachmentsFormInput)
}

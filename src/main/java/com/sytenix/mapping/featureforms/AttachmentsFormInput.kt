package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormInput

/**
 * AnAttachmentsFormInput is used to enter attachments.
 */
public sealed class AttachmentsFormInput(
    internal val coreAttachmentsFormInput: CoreAttachmentsFormInput
) {
    /**
     * Gets the type of the input.
     */
    internal val objectType: AttachmentsFormInputType
        get() = AttachmentsFormInputType.Factory.convertToPublic(coreAttachmentsFormInput.objectType)

    /**
     * Picks the concrete subtype from the core object's type; see AttachmentsFormInputFactory.
     */
    internal object Factory : AttachmentsFormInputFactory()
}

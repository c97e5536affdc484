package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element that shows the attachments of a feature.
 */
public class AttachmentsPopupElement internal constructor(internal val coreAttachmentsPopupElement: CoreAttachmentsPopupElement) : PopupElement(coreAttachmentsPopupElement) {

    internal object Factory : WrappingFactory<CoreAttachmentsPopupElement, AttachmentsPopupElement>(::AttachmentsPopupElement)
}

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupAttachmentType

/**
 * The PopupAttachmentType values that the SDK code names; each wraps its core value.
 */
public sealed class PopupAttachmentType(internal val corePopupAttachmentType: CorePopupAttachmentType) {

    internal object Factory {
        fun convertToPublic(corePopupAttachmentType: CorePopupAttachmentType): PopupAttachmentType = when (corePopupAttachmentType) {
            else -> throw IllegalArgumentException("Could not convert internal CorePopupAttachmentType enum value to public type.")
        }
    }
}

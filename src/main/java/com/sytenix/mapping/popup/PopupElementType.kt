/*
 * Gives each core popup element type value a public singleton object that keeps its core value, so
 * the mapping runs both ways. The Factory goes from core value to object, and corePopupElementType
 * goes back. PopupElement.objectType calls the Factory on every read. Because each result is an
 * object, callers can compare results by identity or match them in a when.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupElementType

/**
 * The type of PopupElement.
 */
public sealed class PopupElementType(internal val corePopupElementType: CorePopupElementType) {

    /**
     * Attachments Popup element.
     */
    public object AttachmentsPopupElement : PopupElementType(CorePopupElementType.ATTACHMENTSPOPUPELEMENT)

    /**
     * Expression Popup element.
     */
    public object ExpressionPopupElement : PopupElementType(CorePopupElementType.EXPRESSIONPOPUPELEMENT)

    /**
     * Fields Popup element.
     */
    public object FieldsPopupElement : PopupElementType(CorePopupElementType.FIELDSPOPUPELEMENT)

    /**
     * Media Popup element.
     */
    public object MediaPopupElement : PopupElementType(CorePopupElementType.MEDIAPOPUPELEMENT)

    /**
     * Relationship Popup element.
     */
    public object RelationshipPopupElement : PopupElementType(CorePopupElementType.RELATIONSHIPPOPUPELEMENT)

    /**
     * Text Popup element.
     */
    public object TextPopupElement : PopupElementType(CorePopupElementType.TEXTPOPUPELEMENT)

    /**
     * Unknown Popup element.
     */
    public object Unknown : PopupElementType(CorePopupElementType.UNKNOWN)

    /**
     * Unsupported Popup element.
     */
    public object UnsupportedPopupElement : PopupElementType(CorePopupElementType.UNSUPPORTEDPOPUPELEMENT)

    /**
     * Utility associations Popup element.
     */
    public object UtilityAssociationsPopupElement : PopupElementType(CorePopupElementType.UTILITYASSOCIATIONSPOPUPELEMENT)

    /**
     * Unlike the element factories, this holds no cache, because every result is one of the fixed
     * objects above.
     */
    public object Factory {
        /**
         * Covers the nine values listed below. Any other core value throws
         * IllegalArgumentException instead of falling back to Unknown.
         */
        public fun convertToPublic(corePopupElementType: CorePopupElementType): PopupElementType =
            when (corePopupElementType) {
                CorePopupElementType.ATTACHMENTSPOPUPELEMENT -> AttachmentsPopupElement
                CorePopupElementType.EXPRESSIONPOPUPELEMENT -> ExpressionPopupElement
                CorePopupElementType.FIELDSPOPUPELEMENT -> FieldsPopupElement
                CorePopupElementType.MEDIAPOPUPELEMENT -> MediaPopupElement
                CorePopupElementType.RELATIONSHIPPOPUPELEMENT -> RelationshipPopupElement
                CorePopupElementType.TEXTPOPUPELEMENT -> TextPopupElement
                // UNKNOWN has an object of its own here, whereas PopupElementFactory gives null
                // for the same tag.
                CorePopupElementType.UNKNOWN -> Unknown
                CorePopupElementType.UNSUPPORTEDPOPUPELEMENT -> UnsupportedPopupElement
                CorePopupElementType.UTILITYASSOCIATIONSPOPUPELEMENT -> UtilityAssociationsPopupElement
                else -> throw IllegalArgumentException("Could not convert internal CorePopupElementType enum value to public type.")
            }
    }
}

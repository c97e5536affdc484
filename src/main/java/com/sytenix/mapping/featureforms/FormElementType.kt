package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormElementType

/** Provides information about the type of a [FormElement]. */
public sealed class FormElementType(internal val coreFormElementType: CoreFormElementType) {
    /** Information about a group of attachments captured on a feature. */
    public object AttachmentsFormElement :
        FormElementType(CoreFormElementType.ATTACHMENTSFORMELEMENT)

    /**
     * Information about the value of a field and behavior of an input widget associated with the
     * field.
     */
    public object FieldFormElement :
        FormElementType(CoreFormElementType.FIELDFORMELEMENT)

    /**
     * Information about a group of form elements which can be expanded, collapsed or contain
     * additional details or sub-elements.
     */
    public object GroupFormElement :
        FormElementType(CoreFormElementType.GROUPFORMELEMENT)

    /**
     * A text element that can display a caption, additional information, description, a title or
     * other informative text.
     */
    public object TextFormElement :
        FormElementType(CoreFormElementType.TEXTFORMELEMENT)

    /**
     * A form element representing form elements with type values that are not yet supported in the
     * ArcGIS Maps SDK.
     */
    public object UnsupportedFormElement :
        FormElementType(CoreFormElementType.UNSUPPORTEDFORMELEMENT)

    /**
     * A form element which displays utility associations related to a selected feature in the map.
     */
    public object UtilityAssociationsFormElement :
        FormElementType(CoreFormElementType.UTILITYASSOCIATIONSFORMELEMENT)

    /**
     * Maps a core enum value to its singleton. Any value not listed throws
     * IllegalArgumentException, unlike FormElementFactory, which returns null for unlisted types.
     * A new core type therefore needs a branch here and an object above.
     */
    internal object Factory {
        fun convertToPublic(
            coreFormElementType: CoreFormElementType
        ): FormElementType = when (coreFormElementType) {
            // Each object keeps its core value in coreFormElementType, so a type converted here
            // and then read back gives the same core value.
            CoreFormElementType.FIELDFORMELEMENT -> FieldFormElement
            CoreFormElementType.GROUPFORMELEMENT -> GroupFormElement
            CoreFormElementType.ATTACHMENTSFORMELEMENT -> AttachmentsFormElement
            CoreFormElementType.TEXTFORMELEMENT -> TextFormElement
            CoreFormElementType.UTILITYASSOCIATIONSFORMELEMENT -> UtilityAssociationsFormElement
            CoreFormElementType.UNSUPPORTEDFORMELEMENT -> UnsupportedFormElement
            else -> throw IllegalArgumentException("Could not convert internal CoreFormElementType enum value to public type.")
        }
    }
}

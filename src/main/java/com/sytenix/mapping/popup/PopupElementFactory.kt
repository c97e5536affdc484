/*
 * Turns a core popup element into its public wrapper by reading the element's type tag, casting it
 * to the matching concrete core class and handing it to that subclass's own Factory.
 * PopupElement.Factory inherits this conversion, so PopupElement.fromJsonOrNull goes through it,
 * and its catch turns any exception raised here into a null result.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreAttachmentsPopupElement
import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.jni.CorePopupElement
import com.sytenix.internal.jni.CorePopupElementType
import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.jni.CoreUtilityAssociationsPopupElement
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Left open so that PopupElement.Factory can extend it as the one conversion point for the sealed
 * PopupElement hierarchy.
 */
public open class PopupElementFactory : ArcGISFactory<CorePopupElement, PopupElement>() {
    /**
     * A null input gives null, and so does any type tag without a branch below, UNKNOWN included.
     * Every matched branch asserts non-null with !!, so a subclass factory that returns null
     * throws NullPointerException rather than passing null on.
     */
    override fun convertToPublic(coreObject: CorePopupElement?): PopupElement? =
        coreObject?.let { coreElement: CorePopupElement ->
            when (coreElement.objectType) {
                // The cast trusts the type tag: a core object whose objectType disagrees with its
                // runtime class fails here with ClassCastException.
                CorePopupElementType.ATTACHMENTSPOPUPELEMENT -> {
                    AttachmentsPopupElement.Factory.convertToPublic(coreElement as CoreAttachmentsPopupElement)!!
                }
                CorePopupElementType.EXPRESSIONPOPUPELEMENT -> {
                    ExpressionPopupElement.Factory.convertToPublic(coreElement as CoreExpressionPopupElement)!!
                }
                CorePopupElementType.FIELDSPOPUPELEMENT -> {
                    FieldsPopupElement.Factory.convertToPublic(coreElement as CoreFieldsPopupElement)!!
                }
                CorePopupElementType.MEDIAPOPUPELEMENT -> {
                    MediaPopupElement.Factory.convertToPublic(coreElement as CoreMediaPopupElement)!!
                }
                CorePopupElementType.RELATIONSHIPPOPUPELEMENT -> {
                    RelationshipPopupElement.Factory.convertToPublic(coreElement as CoreRelationshipPopupElement)!!
                }
                CorePopupElementType.TEXTPOPUPELEMENT -> {
                    TextPopupElement.Factory.convertToPublic(coreElement as CoreTextPopupElement)!!
                }
                CorePopupElementType.UNSUPPORTEDPOPUPELEMENT -> {
                    UnsupportedPopupElement.Factory.convertToPublic(coreElement as CoreUnsupportedPopupElement)!!
                }
                CorePopupElementType.UTILITYASSOCIATIONSPOPUPELEMENT -> {
                    UtilityAssociationsPopupElement.Factory.convertToPublic(coreElement as CoreUtilityAssociationsPopupElement)!!
                }
                else -> null
            }
        }
}

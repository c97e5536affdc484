/*
 * Turns a native core form element into its public wrapper by reading the element's type tag and
 * passing it, cast to the matching core subclass, to that subclass's own factory. A null input
 * gives null, and so does a type tag not listed in the when.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormElement
import com.sytenix.internal.jni.CoreFieldFormElement
import com.sytenix.internal.jni.CoreFormElement
import com.sytenix.internal.jni.CoreFormElementType
import com.sytenix.internal.jni.CoreGroupFormElement
import com.sytenix.internal.jni.CoreTextFormElement
import com.sytenix.internal.jni.CoreUnsupportedFormElement
import com.sytenix.internal.jni.CoreUtilityAssociationsFormElement
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class FormElementFactory : ArcGISFactory<CoreFormElement, FormElement>() {

    /**
     * Each cast relies on objectType agreeing with the object's real class. If they disagree, the
     * cast throws ClassCastException.
     */
    override fun convertToPublic(coreObject: CoreFormElement?): FormElement? {
        if (coreObject == null) return null
        return when (coreObject.objectType) {
            // The !! turns a null result from the subtype factory into a NullPointerException. So
            // a non-null element with a listed type never yields null here.
            CoreFormElementType.ATTACHMENTSFORMELEMENT -> AttachmentsFormElement.Factory.convertToPublic(
                coreObject as CoreAttachmentsFormElement
            )!!
            CoreFormElementType.FIELDFORMELEMENT -> FieldFormElement.Factory.convertToPublic(
                coreObject as CoreFieldFormElement
            )!!
            CoreFormElementType.GROUPFORMELEMENT -> GroupFormElement.Factory.convertToPublic(
                coreObject as CoreGroupFormElement
            )!!
            CoreFormElementType.TEXTFORMELEMENT -> TextFormElement.Factory.convertToPublic(
                coreObject as CoreTextFormElement
            )!!
            CoreFormElementType.UNSUPPORTEDFORMELEMENT -> UnsupportedFormElement.Factory.convertToPublic(
                coreObject as CoreUnsupportedFormElement
            )!!
            CoreFormElementType.UTILITYASSOCIATIONSFORMELEMENT -> UtilityAssociationsFormElement.Factory.convertToPublic(
                coreObject as CoreUtilityAssociationsFormElement
            )!!
            else -> null
        }
    }
}

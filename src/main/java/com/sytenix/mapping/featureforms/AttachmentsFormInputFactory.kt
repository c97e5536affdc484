package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormInput
import com.sytenix.internal.jni.CoreAttachmentsFormInputType
import com.sytenix.internal.jni.CoreDefaultAttachmentsFormInput
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The factory that creates the Kotlin AttachmentsFormInput types from a Core AttachmentsFormInput type.
 */
internal open class AttachmentsFormInputFactory : ArcGISFactory<CoreAttachmentsFormInput, AttachmentsFormInput>() {

    /**
     * Creates the concrete subtype of AttachmentsFormInput that matches the type of the core object,
     * or null if there is no core object or no matching subtype.
     */
    override fun convertToPublic(coreObject: CoreAttachmentsFormInput?): AttachmentsFormInput? {
        // A null coreObject makes the subject null, which falls to `else` and returns null. So do
        // core types with no branch here.
        return when (coreObject?.objectType) {
            // The objectType check is what makes this cast hold. `!!` throws if the subtype
            // factory returns null.
            CoreAttachmentsFormInputType.DEFAULTATTACHMENTSFORMINPUT ->
                DefaultAttachmentsFormInput.Factory.convertToPublic(coreObject as CoreDefaultAttachmentsFormInput)!!
            else -> null
        }
    }
}

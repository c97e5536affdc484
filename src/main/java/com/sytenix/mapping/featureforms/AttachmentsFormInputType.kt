/*
 * Maps core attachment-input type values onto singleton subtypes of a sealed public class through
 * the nested converter, which throws for any core value it has no branch for.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreAttachmentsFormInputType

/**
 * Indicates the type of [AttachmentsFormInput].
 */
public sealed class AttachmentsFormInputType(
    internal val coreAttachmentsFormInputType: CoreAttachmentsFormInputType
) {

    /**
     * A default attachment input.
     */
    public object DefaultAttachmentsFormInput :
        AttachmentsFormInputType(CoreAttachmentsFormInputType.DEFAULTATTACHMENTSFORMINPUT)

    internal object Factory {
        /**
         * Converts a [CoreAttachmentsFormInputType] to an [AttachmentsFormInputType].
         */
        fun convertToPublic(coreAttachmentsFormInputType: CoreAttachmentsFormInputType): AttachmentsFormInputType {
            // Unmatched values throw IllegalArgumentException rather than returning null, so
            // adding a core value also needs a subtype and a branch here.
            return when (coreAttachmentsFormInputType) {
                // Returns the shared object, so results can be compared by identity.
                CoreAttachmentsFormInputType.DEFAULTATTACHMENTSFORMINPUT ->
                    DefaultAttachmentsFormInput
                else -> throw IllegalArgumentException("Could not convert internal CoreAttachmentsFormInputType enum value to public type.")
            }
        }
    }
}

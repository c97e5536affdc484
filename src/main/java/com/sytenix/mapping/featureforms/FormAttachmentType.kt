/*
 * Maps core attachment type constants to five singleton subclasses. Callers test types with `is`
 * checks, as FormAttachment.createThumbnail does with Image, and each object keeps the core
 * constant it was built from.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormAttachmentType

/**
 * Types of feature form attachment.
 */
public sealed class FormAttachmentType private constructor(
    internal val coreFormAttachmentType: CoreFormAttachmentType
) {
    /**
     * The audio attachment type.
     */
    public object Audio: FormAttachmentType(CoreFormAttachmentType.AUDIO)

    /**
     * The document attachment type.
     */
    public object Document: FormAttachmentType(CoreFormAttachmentType.DOCUMENT)

    /**
     * The image attachment type.
     */
    public object Image: FormAttachmentType(CoreFormAttachmentType.IMAGE)

    /**
     * The other attachment type.
     */
    public object Other: FormAttachmentType(CoreFormAttachmentType.OTHER)

    /**
     * The video attachment type.
     */
    public object Video: FormAttachmentType(CoreFormAttachmentType.VIDEO)

    internal object Factory {
        /**
         * Returns the shared singleton instead of a new instance, so converting the same core
         * value twice yields identical objects; for example, CoreFormAttachmentType.VIDEO always
         * gives Video.
         */
        fun convertToPublic(coreFormAttachmentType: CoreFormAttachmentType): FormAttachmentType {
            // A core value other than these five throws IllegalArgumentException rather than
            // falling back to Other.
            return when (coreFormAttachmentType) {
                CoreFormAttachmentType.OTHER -> Other
                CoreFormAttachmentType.IMAGE -> Image
                CoreFormAttachmentType.VIDEO -> Video
                CoreFormAttachmentType.DOCUMENT -> Document
                CoreFormAttachmentType.AUDIO -> Audio
                else -> throw IllegalArgumentException("Could not convert internal CoreFormAttachmentType enum value to public type.")
            }
        }
    }
}

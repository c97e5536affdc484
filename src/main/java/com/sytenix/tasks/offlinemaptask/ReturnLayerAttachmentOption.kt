package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreReturnLayerAttachmentOption

/** Defines what layers should have their remote attachments returned to a client. */
public sealed class ReturnLayerAttachmentOption(internal val coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption) {

    /** Don't return any attachments. */
    public object None: ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.NONE)
    
    /** Returns the attachments from all layers. */
    public object AllLayers: ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.ALLLAYERS)
    
    /** Returns the attachments for read-only layers. */
    public object ReadOnlyLayers: ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.READONLYLAYERS)
    
    /** Returns the attachments for editable layers. */
    public object EditableLayers: ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.EDITABLELAYERS)
    
    /**
     * Converts the core option into its matching singleton. There are four cases, and each maps
     * one to one. Any other core value throws IllegalArgumentException. Callers receiving options
     * from the core should expect that exception rather than a null.
     */
    internal object Factory {
        fun convertToPublic(coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption): ReturnLayerAttachmentOption {
            return when (coreReturnLayerAttachmentOption) {
                CoreReturnLayerAttachmentOption.NONE -> None
                CoreReturnLayerAttachmentOption.ALLLAYERS -> AllLayers
                CoreReturnLayerAttachmentOption.READONLYLAYERS -> ReadOnlyLayers
                // Keep these cases in step with the objects declared above.
                CoreReturnLayerAttachmentOption.EDITABLELAYERS -> EditableLayers
                else -> throw IllegalArgumentException("Could not convert internal CoreReturnLayerAttachmentOption enum value to public type.")
            }
        }
    }
}

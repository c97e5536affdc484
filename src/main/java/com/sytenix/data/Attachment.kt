/*
 * Wraps a core attachment; the class keeps only the core object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreAttachment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A file attached to a feature.
 */
public class Attachment internal constructor(internal val coreAttachment: CoreAttachment) {

    /**
     * Builds wrappers through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreAttachment, Attachment>(::Attachment)
}

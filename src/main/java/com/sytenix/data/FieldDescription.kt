package com.sytenix.data

import com.sytenix.internal.jni.CoreFieldDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The description of a field of a table to be created.
 */
public class FieldDescription internal constructor(internal val coreFieldDescription: CoreFieldDescription) {

    internal object Factory : WrappingFactory<CoreFieldDescription, FieldDescription>(::FieldDescription)
}

package com.sytenix.data

import com.sytenix.internal.jni.CoreFieldGroup
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A group of fields that contingent values are defined on.
 */
public class FieldGroup internal constructor(internal val coreFieldGroup: CoreFieldGroup) {

    internal object Factory : WrappingFactory<CoreFieldGroup, FieldGroup>(::FieldGroup)
}

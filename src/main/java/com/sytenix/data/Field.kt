package com.sytenix.data

import com.sytenix.internal.jni.CoreField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A field (column) of a feature table.
 */
public class Field internal constructor(internal val coreField: CoreField) {

    /**
     * The name of the field.
     */
    public val name: String
        get() = coreField.name

    internal object Factory : WrappingFactory<CoreField, Field>(::Field)
}

package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValue

/**
 * Class representing a [Contingency] imposed on a field. The [ContingentValue] defines a condition that needs to be fulfilled in order for the field to be editable, required, or visible.
 */
public sealed class ContingentValue(internal val coreContingentValue: CoreContingentValue) {

    /**
     * The object type of this contingent value.
     */
    internal val objectType: ContingentValueType
        get() = ContingentValueType.Factory.convertToPublic(coreContingentValue.objectType)

    /**
     * One shared factory serves the whole sealed hierarchy. objectType is converted again on every
     * read.
     */
    internal object Factory : ContingentValueFactory()
}

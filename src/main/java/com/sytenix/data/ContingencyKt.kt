@file:JvmName("ContingencyKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * A utility function that facilitates the conversion from the public API object to internal library specific operations.
 * It returns a [CoreElement].
 */
internal val Contingency.coreElementForContingency: CoreElement
    get() = CoreElement.fromContingency(coreContingency)

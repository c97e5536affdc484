@file:JvmName("ListImplKt")

package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement

/**
 * Returns a List derived from the current [CoreArray]
 */
internal fun <E> CoreArray?.convertToPublic(coreElementConverter: CoreElementConverter<E>? = null): List<E> {
    // A null CoreArray gives a plain empty list, not a ListImpl, so getCoreElementForArray does
    // not apply to it.
    return if (this != null) ListImpl(this, coreElementConverter) else emptyList()
}

/**
 * Returns a [CoreElement] that references the same backing data as the current [ListImpl]
 */
internal fun ListImpl<*>.getCoreElementForArray(): CoreElement {
    // Built from coreArray itself, not from converted elements held by the list.
    return CoreElement.fromArray(coreArray)
}

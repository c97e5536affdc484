package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [CoreElement] of a collection to its public value in place of the default
 * conversion. Returning null falls back to the default conversion.
 */
internal fun interface CoreElementConverter<out V> {
    fun convertValueToPublic(coreElement: CoreElement): V?
}

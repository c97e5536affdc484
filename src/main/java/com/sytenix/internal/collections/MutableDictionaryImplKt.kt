/*
 * Wraps a core dictionary in a MutableDictionaryImpl that uses the default conversion lambdas for
 * its key and value types.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreDictionary

internal fun <K : Any, V> CoreDictionary.convertToPublic(coreElementConverter: CoreElementConverter<V>? = null, caseInsensitiveKeys: Boolean = false): MutableDictionaryImpl<K, V> =
    MutableDictionaryImpl<K, V>(coreDictionary = this, coreElementConverter = coreElementConverter, caseInsensitiveKeys = caseInsensitiveKeys)

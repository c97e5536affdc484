@file:JvmName("SymbolStyleSearchResultKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the public [SymbolStyleSearchResult] type to an [CoreElement].
 */
internal val SymbolStyleSearchResult.coreElementForSymbolStyleSearchResult: CoreElement
    get() = CoreElement.fromSymbolStyleSearchResult(coreSymbolStyleSearchResult)

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the [CoreElement] associated with this [DictionarySymbolStyleConfiguration]
 */
internal val DictionarySymbolStyleConfiguration.coreElementForDictionarySymbolStyleConfiguration: CoreElement
    get() = CoreElement.fromDictionarySymbolStyleConfiguration(coreDictionarySymbolStyleConfiguration)

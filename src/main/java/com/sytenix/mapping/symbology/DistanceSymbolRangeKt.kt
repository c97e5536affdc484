package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the [CoreElement] associated with this [DistanceSymbolRange]
 */
internal val DistanceSymbolRange.coreElementForDistanceSymbolRange: CoreElement
    get() = CoreElement.fromDistanceSymbolRange(coreDistanceSymbolRange)

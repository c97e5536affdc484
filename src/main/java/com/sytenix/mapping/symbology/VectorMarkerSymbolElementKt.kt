/*
 * Exposes a vector marker symbol element as a generic core element by converting its wrapped core
 * object.
 */
@file:JvmName("VectorMarkerSymbolElementKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal val VectorMarkerSymbolElement.coreElementForVectorMarkerSymbolElement: CoreElement
    get() = CoreElement.fromVectorMarkerSymbolElement(this.coreVectorMarkerSymbolElement)

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [MapServiceImageFormat] to internal Core Element type.
 */
internal val MapServiceImageFormat.coreElementForMapServiceImageFormat: CoreElement
    get() = CoreElement.fromMapServiceImageFormat(coreMapServiceImageFormat)

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Exposes the underlying core geometric effect as a generic CoreElement.
 */
internal val GeometricEffect.coreElementForGeometricEffect: CoreElement
    get() = CoreElement.fromGeometricEffect(coreGeometricEffect)

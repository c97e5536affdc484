@file:JvmName("SubtypeSublayerKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * A [CoreElement] holding this sublayer's core sublayer.
 */
internal val SubtypeSublayer.coreElementForSubtypeSublayer: CoreElement
    get() = CoreElement.fromSubtypeSublayer(coreSubtypeSublayer)

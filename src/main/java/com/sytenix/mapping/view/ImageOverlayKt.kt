@file:JvmName("ImageOverlayKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps the core object of this [ImageOverlay] in a [CoreElement].
 */
public fun ImageOverlay.getCoreElementForImageOverlay(): CoreElement {
    // Only the overlay's core object is passed to the element factory.
    return CoreElement.fromImageOverlay(coreImageOverlay)
}

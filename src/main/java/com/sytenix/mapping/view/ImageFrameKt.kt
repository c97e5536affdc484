@file:JvmName("ImageFrameKt")

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps the core object of this [ImageFrame] in a [CoreElement].
 */
public fun ImageFrame.getCoreElementForImageFrame(): CoreElement {
    // Only the core object is passed; wrappers cached on this frame are not involved.
    return CoreElement.fromImageFrame(coreImageFrame)
}

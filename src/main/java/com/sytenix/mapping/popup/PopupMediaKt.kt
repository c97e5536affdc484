@file:JvmName("PopupMediaKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the CoreElement for the PopupMedia.
 */
internal val PopupMedia.coreElementForPopupMedia: CoreElement
    get() = CoreElement.fromPopupMedia(corePopupMedia)

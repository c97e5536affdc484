@file:JvmName("PopupElementKt")

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property to get the CoreElement with CorePopupElement. [CoreElement.fromPopupElement].
 */
internal val PopupElement.coreElementForPopupElement: CoreElement
    get() = CoreElement.fromPopupElement(corePopupElement)

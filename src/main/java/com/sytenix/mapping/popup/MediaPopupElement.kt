/*
 * Wraps a CoreMediaPopupElement as a public PopupElement and keeps the core object it was built
 * from.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreMediaPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element that shows images and charts.
 */
public class MediaPopupElement internal constructor(internal val coreMediaPopupElement: CoreMediaPopupElement) : PopupElement(coreMediaPopupElement) {

    /**
     * Builds each wrapper through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreMediaPopupElement, MediaPopupElement>(::MediaPopupElement)
}

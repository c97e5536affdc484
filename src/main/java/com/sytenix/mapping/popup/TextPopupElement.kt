/*
 * Wraps a CoreTextPopupElement as a public PopupElement and keeps the core object it was built
 * from.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element that shows formatted text.
 */
public class TextPopupElement internal constructor(internal val coreTextPopupElement: CoreTextPopupElement) : PopupElement(coreTextPopupElement) {

    /**
     * Builds each wrapper through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreTextPopupElement, TextPopupElement>(::TextPopupElement)
}

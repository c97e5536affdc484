/*
 * Wraps a core expression popup element as a public PopupElement; its Factory builds the wrapper
 * through the internal constructor.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element whose content an Arcade expression makes.
 */
public class ExpressionPopupElement internal constructor(internal val coreExpressionPopupElement: CoreExpressionPopupElement) : PopupElement(coreExpressionPopupElement) {

    internal object Factory : WrappingFactory<CoreExpressionPopupElement, ExpressionPopupElement>(::ExpressionPopupElement)
}

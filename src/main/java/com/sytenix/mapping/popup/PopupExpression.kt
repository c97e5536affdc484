package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An Arcade expression whose value a popup shows.
 */
public class PopupExpression internal constructor(internal val corePopupExpression: CorePopupExpression) {

    internal object Factory : WrappingFactory<CorePopupExpression, PopupExpression>(::PopupExpression)
}

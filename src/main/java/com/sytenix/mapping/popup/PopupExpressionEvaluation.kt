package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupExpressionEvaluation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The value or error of a popup expression after evaluation.
 */
public class PopupExpressionEvaluation internal constructor(internal val corePopupExpressionEvaluation: CorePopupExpressionEvaluation) {

    internal object Factory : WrappingFactory<CorePopupExpressionEvaluation, PopupExpressionEvaluation>(::PopupExpressionEvaluation)
}

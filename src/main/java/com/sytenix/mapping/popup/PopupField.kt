package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * How a popup shows one field of a feature.
 */
public class PopupField internal constructor(internal val corePopupField: CorePopupField) {

    internal object Factory : WrappingFactory<CorePopupField, PopupField>(::PopupField)
}

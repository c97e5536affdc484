package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element that shows a list of fields.
 */
public class FieldsPopupElement internal constructor(internal val coreFieldsPopupElement: CoreFieldsPopupElement) : PopupElement(coreFieldsPopupElement) {

    internal object Factory : WrappingFactory<CoreFieldsPopupElement, FieldsPopupElement>(::FieldsPopupElement)
}

package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A concrete subclass of the PopupElement that corresponds to a popup element
 * that is not supported by arcgis-maps-sdk-kotlin.
 */
public class UnsupportedPopupElement internal constructor(internal val coreUnsupportedPopupElement: CoreUnsupportedPopupElement) : PopupElement(coreUnsupportedPopupElement) {
    /**
     * Wraps a core element through the internal constructor, for code that only holds the core
     * object.
     */
    internal object Factory : WrappingFactory<CoreUnsupportedPopupElement, UnsupportedPopupElement>(::UnsupportedPopupElement)
}

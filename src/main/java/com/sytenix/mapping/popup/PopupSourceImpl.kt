package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupSource

/**
 * The implementation of [PopupSource] that layers and tables delegate to.
 */
internal class PopupSourceImpl(internal val corePopupSource: CorePopupSource) : PopupSource

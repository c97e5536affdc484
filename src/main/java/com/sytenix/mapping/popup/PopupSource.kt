package com.sytenix.mapping.popup

import com.sytenix.data.SubtypeSubtable
import com.sytenix.data.coreElementForSubtypeSubtable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.SubtypeSublayer
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.mapping.layers.coreElementForSubtypeSublayer

/**
 * A layer or table whose features can be shown in a popup.
 */
public interface PopupSource

/**
 * The CoreElement of this popup source, for the types that are popup sources.
 */
internal val PopupSource.coreElement: CoreElement
    get() = when (this) {
        is SubtypeSublayer -> coreElementForSubtypeSublayer
        is Layer -> coreElementForLayer
        is SubtypeSubtable -> coreElementForSubtypeSubtable
        else -> throw UnsupportedOperationException("Cannot convert PopupSource to CoreElement")
    }

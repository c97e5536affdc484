@file:JvmName("SubtypeSubtableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element for this subtype subtable.
 */
internal val SubtypeSubtable.coreElementForSubtypeSubtable: CoreElement
    get() = CoreElement.fromSubtypeSubtable(coreSubtypeSubtable)

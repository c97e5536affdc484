package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] that contains this [DisplayFilter].
 */
public val DisplayFilter.coreElementForDisplayFilter: CoreElement
    get() = CoreElement.fromDisplayFilter(coreDisplayFilter)

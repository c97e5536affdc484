package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement

/**
 * This value as a core element whose type follows the value's class, as [toVariantCoreElement].
 */
internal val Any?.coreElement: CoreElement
    get() = toVariantCoreElement()

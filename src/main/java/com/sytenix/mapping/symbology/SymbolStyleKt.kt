@file:JvmName("SymbolStyleKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the core element for the symbol style
 *
 * @return the CoreElement
 */
public val SymbolStyle.coreElementForSymbolStyle: CoreElement get() {
    // Built from coreSymbolStyle only, so the cached portal and portal item are not included.
    return CoreElement.fromSymbolStyle(coreSymbolStyle)
}

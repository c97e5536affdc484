package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolType

/**
 * The SymbolType values that the SDK code names; each wraps its core value.
 */
public sealed class SymbolType(internal val coreSymbolType: CoreSymbolType) {

    internal object Factory {
        fun convertToPublic(coreSymbolType: CoreSymbolType): SymbolType = when (coreSymbolType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreSymbolType enum value to public type.")
        }
    }
}

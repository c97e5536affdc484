package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayer

/**
 * One layer of a [MultilayerSymbol].
 */
public sealed class SymbolLayer(internal val coreSymbolLayer: CoreSymbolLayer) {

    public abstract fun clone(): SymbolLayer
}

/*
 * Wraps a CoreMaterialFillSymbolLayer as a public FillSymbolLayer that can be cloned.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMaterialFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A fill symbol layer that fills 3D geometries with a material.
 */
public class MaterialFillSymbolLayer internal constructor(internal val coreMaterialFillSymbolLayer: CoreMaterialFillSymbolLayer) : FillSymbolLayer(coreMaterialFillSymbolLayer) {
    /**
     * Wraps a core clone, so the copy has its own core object. The cast expects the clone to keep
     * its core type, and !! throws on a null wrapper.
     */
    override fun clone(): MaterialFillSymbolLayer = Factory.convertToPublic(coreMaterialFillSymbolLayer.clone() as CoreMaterialFillSymbolLayer)!!

    internal object Factory : WrappingFactory<CoreMaterialFillSymbolLayer, MaterialFillSymbolLayer>(::MaterialFillSymbolLayer)
}

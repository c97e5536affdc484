/*
 * Wraps a CorePictureFillSymbolLayer as a public FillSymbolLayer that can be cloned.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A fill symbol layer that fills polygons with an image.
 */
public class PictureFillSymbolLayer internal constructor(internal val corePictureFillSymbolLayer: CorePictureFillSymbolLayer) : FillSymbolLayer(corePictureFillSymbolLayer) {
    /**
     * Wraps a core clone, so the copy has its own core object. The cast expects the clone to keep
     * its core type, and !! throws on a null wrapper.
     */
    override fun clone(): PictureFillSymbolLayer = Factory.convertToPublic(corePictureFillSymbolLayer.clone() as CorePictureFillSymbolLayer)!!

    internal object Factory : WrappingFactory<CorePictureFillSymbolLayer, PictureFillSymbolLayer>(::PictureFillSymbolLayer)
}

package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreBaseStretchRenderer
import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreColormapRenderer
import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.jni.CoreRasterRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Defines how a raster is drawn.
 */
public sealed class RasterRenderer(internal val coreRasterRenderer: CoreRasterRenderer) {

    /** Converts a core raster renderer to its public type, by the wrapper class of the core renderer. */
    public object Factory : ArcGISFactory<CoreRasterRenderer, RasterRenderer>() {
        override fun convertToPublic(coreObject: CoreRasterRenderer?): RasterRenderer? = when (coreObject) {
            is CoreBaseStretchRenderer -> BaseStretchRenderer.Factory.convertToPublic(coreObject)
            is CoreBlendRenderer -> BlendRenderer.Factory.convertToPublic(coreObject)
            is CoreColormapRenderer -> ColormapRenderer.Factory.convertToPublic(coreObject)
            is CoreHillshadeRenderer -> HillshadeRenderer.Factory.convertToPublic(coreObject)
            else -> null
        }
    }
}

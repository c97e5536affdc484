package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreRGBRenderer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A renderer that draws three bands of a raster as red, green and blue.
 */
public class RgbRenderer internal constructor(internal val coreRgbRenderer: CoreRGBRenderer) : BaseStretchRenderer(coreRgbRenderer) {

    internal object Factory : WrappingFactory<CoreRGBRenderer, RgbRenderer>(::RgbRenderer)
}

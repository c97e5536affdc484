package com.sytenix.raster

import com.sytenix.internal.jni.CoreRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Raster data: an image of cells with values, from a file or a service.
 */
public class Raster internal constructor(internal val coreRaster: CoreRaster) {

    internal object Factory : WrappingFactory<CoreRaster, Raster>(::Raster)
}

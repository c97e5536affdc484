package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchRenderer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A renderer that stretches the values of a raster onto a color ramp.
 */
public class StretchRenderer internal constructor(internal val coreStretchRenderer: CoreStretchRenderer) : BaseStretchRenderer(coreStretchRenderer) {

    internal object Factory : WrappingFactory<CoreStretchRenderer, StretchRenderer>(::StretchRenderer)
}

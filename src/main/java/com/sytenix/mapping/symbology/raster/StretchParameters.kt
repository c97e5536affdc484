package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreStretchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * How a stretch renderer stretches the values of a raster.
 */
public class StretchParameters internal constructor(internal val coreStretchParameters: CoreStretchParameters) {

    internal object Factory : WrappingFactory<CoreStretchParameters, StretchParameters>(::StretchParameters)
}

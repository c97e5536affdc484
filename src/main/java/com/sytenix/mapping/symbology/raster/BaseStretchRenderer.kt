package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBaseStretchRenderer

/**
 * A raster renderer that implements various data stretching methods to convert raster values
 * to color values.
 */
public sealed class BaseStretchRenderer(
    internal val coreBaseStretchRenderer: CoreBaseStretchRenderer
) : RasterRenderer(coreBaseStretchRenderer) {

    /**
     * The gammas used to adjust the brightness/contrast of the stretched raster.
     */
    public val gammas: List<Double>
        get() = coreBaseStretchRenderer.gammas.convertToPublic()

    /**
     * Indicate whether missing statistics will be estimated.
     */
    public val estimateStatistics: Boolean
        get() = coreBaseStretchRenderer.estimateStatistics

    /**
     * Cache for the public wrapper. Null means not converted yet, so each read converts from the
     * core object until a non-null result is stored.
     */
    internal var _stretchParameters: StretchParameters? = null

    /**
     * Stretch parameters for the raster renderer. These parameters define how the color of the raster will respond
     * to a value.
     */
    public val stretchParameters: StretchParameters?
        get() = _stretchParameters ?: StretchParameters.Factory.convertToPublic(
            coreBaseStretchRenderer.stretchParameters
        ).also {
            // Storing the wrapper makes later reads return the same instance. A null conversion
            // result is not kept, so the next read converts again.
            _stretchParameters = it
        }

    /**
     * The factory to create a [BaseStretchRenderer] object from a [CoreBaseStretchRenderer] object.
     */
    public object Factory : BaseStretchRendererFactory()
}

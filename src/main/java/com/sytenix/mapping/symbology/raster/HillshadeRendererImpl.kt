/*
 * Implements the sealed HillshadeRenderer, built either around a core renderer or from hillshade
 * settings. HillshadeRendererFactory wraps the core renderers that come back from the core.
 */
package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.internal.wrapping.ArcGISFactory
import com.sytenix.raster.SlopeType

/**
 * The one implementation of the sealed [HillshadeRenderer].
 */
internal class HillshadeRendererImpl(coreHillshadeRenderer: CoreHillshadeRenderer) : HillshadeRenderer(coreHillshadeRenderer) {

    /**
     * Passes all seven settings to the core in the same order, with slopeType given as its core
     * value.
     */
    constructor(
        altitude: Double,
        azimuth: Double,
        zFactor: Double,
        slopeType: SlopeType,
        pixelSizeFactor: Double,
        pixelSizePower: Double,
        outputBitDepth: Int
    ) : this(CoreHillshadeRenderer(altitude, azimuth, zFactor, slopeType.coreSlopeType, pixelSizeFactor, pixelSizePower, outputBitDepth))
}

/**
 * Creates a [HillshadeRenderer] for a [CoreHillshadeRenderer].
 */
public open class HillshadeRendererFactory : ArcGISFactory<CoreHillshadeRenderer, HillshadeRenderer>() {
    /**
     * Null gives null. Otherwise each call makes a new wrapper, so two calls on one core renderer
     * return distinct objects.
     */
    override fun convertToPublic(coreObject: CoreHillshadeRenderer?): HillshadeRenderer? =
        coreObject?.let { HillshadeRendererImpl(it) }
}

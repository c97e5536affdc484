package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreHillshadeRenderer
import com.sytenix.raster.SlopeType

/**
 * A raster renderer that renders a raster dataset as hillshade.
 */
public sealed class HillshadeRenderer(internal val coreHillshadeRenderer: CoreHillshadeRenderer) : RasterRenderer(coreHillshadeRenderer) {

    /**
     * The altitude of the light source.
     */
    public val altitude: Double
        get() = coreHillshadeRenderer.altitude

    /**
     * The azimuth of the light source
     */
    public val azimuth: Double
        get() = coreHillshadeRenderer.azimuth

    /**
     * The bit depth of processed output values.
     */
    public val outputBitDepth: Int
        get() = coreHillshadeRenderer.outputBitDepth

    /**
     * The relative size of the output pixel to the pixel size of the input raster.
     */
    public val pixelSizeFactor: Double
        get() = coreHillshadeRenderer.pixelSizeFactor

    /**
     * The exponent to which the pixelSizeFactor property value needs to be raised in order to estimate how many
     * elevation pixels should be used to calculate the output value.
     */
    public val pixelSizePower: Double
        get() = coreHillshadeRenderer.pixelSizePower

    /**
     * The type of slope in the renderer.
     */
    public val slopeType: SlopeType
        get() = SlopeType.Factory.convertToPublic(coreHillshadeRenderer.slopeType)

    /**
     * The z-factor of an elevation raster used to convert the units of heights into a ground resolution.
     */
    public val zFactor: Double
        get() = coreHillshadeRenderer.zFactor

    /**
     * Because the class is sealed, callers build a standalone hillshade renderer through create,
     * which returns HillshadeRendererImpl. The defaults are zFactor 1.0, slopeType None,
     * pixelSizeFactor 1.0, pixelSizePower 1.0 and outputBitDepth 8. They match BlendRenderer's
     * constructor except slopeType, which BlendRenderer requires. The property getters above cache
     * nothing, so slopeType is converted again on every read.
     */
    public companion object {

        /**
         * Creates a HillshadeRenderer
         *
         * @param altitude the altitude of the light source.
         * @param azimuth the azimuth of the light source.
         * @param zFactor the z-factor.
         * @param slopeType [SlopeType] type of slope in the renderer.
         * @param pixelSizeFactor the relative size of the output pixel to the pixel size of the input raster.
         * @param pixelSizePower used to estimate how many elevation pixels should be used to calculate the output value.
         * @param outputBitDepth the bit depth of processed output values.
         */
        public fun create(
            altitude: Double,
            azimuth: Double,
            zFactor: Double = 1.0,
            slopeType: SlopeType = SlopeType.None,
            pixelSizeFactor: Double = 1.0,
            pixelSizePower: Double = 1.0,
            outputBitDepth: Int = 8
        ): HillshadeRenderer =
            HillshadeRendererImpl(
                altitude,
                azimuth,
                zFactor,
                slopeType,
                pixelSizeFactor,
                pixelSizePower,
                outputBitDepth
            )
    }

    /**
     * The factory to create a [HillshadeRenderer] object from a [CoreHillshadeRenderer] object.
     */
    public object Factory : HillshadeRendererFactory()
}

package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBlendRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.raster.Raster
import com.sytenix.raster.SlopeType

/**
 * A raster renderer that renders a raster with hillshade from another selected raster.
 */
public class BlendRenderer internal constructor(
    internal val coreBlendRenderer: CoreBlendRenderer,
) : HillshadeRenderer(coreBlendRenderer) {

    /**
     * Creates a BlendRenderer with the specified elevation raster,
     * output min and max values, source min and max values, no-data values, gammas, color ramp,
     * altitude, azimuth, slopeType, zFactor, pixel size factor, pixel size power, and output bit depth.
     *
     * @param elevationRaster the raster to create elevation data from.
     * @param outputMinValues the output min values for each band.
     * @param outputMaxValues the output max values for each band.
     * @param sourceMinValues the source min values for each band.
     * @param sourceMaxValues the source max values for each band.
     * @param noDataValues the NoData values for each band.
     * @param gammas values used to adjust the brightness/contrast of the stretched raster.
     * @param colorRamp [ColorRamp] to apply to the renderer.
     * @param altitude the altitude of the light source.
     * @param azimuth the azimuth of the light source.
     * @param slopeType the [SlopeType] type of slope in the renderer.
     * @param zFactor the z-factor.
     * @param pixelSizeFactor the relative size of the output pixel.
     * @param pixelSizePower pixelSizePower value.
     * @param outputBitDepth the bit depth of the output raster.
     */
    public constructor(
        elevationRaster: Raster?,
        outputMinValues: Iterable<Double>,
        outputMaxValues: Iterable<Double>,
        sourceMinValues: Iterable<Double>,
        sourceMaxValues: Iterable<Double>,
        noDataValues: Iterable<Double>,
        gammas: Iterable<Double>,
        colorRamp: ColorRamp?,
        altitude: Double,
        azimuth: Double,
        slopeType: SlopeType,
        zFactor: Double = 1.0,
        pixelSizeFactor: Double = 1.0,
        pixelSizePower: Double = 1.0,
        outputBitDepth: Int = 8
    ) : this(
        coreBlendRenderer = CoreBlendRenderer(
            elevationRaster?.coreRaster,
            outputMinValues.createCoreVector(CoreElementType.FLOAT64),
            outputMaxValues.createCoreVector(CoreElementType.FLOAT64),
            sourceMinValues.createCoreVector(CoreElementType.FLOAT64),
            sourceMaxValues.createCoreVector(CoreElementType.FLOAT64),
            noDataValues.createCoreVector(CoreElementType.FLOAT64),
            gammas.createCoreVector(CoreElementType.FLOAT64),
            colorRamp?.coreColorRamp,
            altitude,
            azimuth,
            zFactor,
            slopeType.coreSlopeType,
            pixelSizeFactor,
            pixelSizePower,
            outputBitDepth
        )
    ) {
        // Keeps the caller's Raster so elevationRaster returns that same instance rather than a
        // new wrapper. If null was passed, the getter falls back to converting from the core
        // renderer.
        _elevationRaster = elevationRaster
    }

    /**
     * The constructor's colorRamp argument is not stored here. The field stays null until the
     * first read of colorRamp that finds one, which always converts from the core renderer.
     */
    private var _colorRamp: ColorRamp? = null
    /**
     * Color ramp for the renderer, or null if it has none.
     */
    public val colorRamp: ColorRamp?
        get() {
            // After the first non-null read, the same ColorRamp instance is returned every time.
            if (_colorRamp != null) {
                return _colorRamp
            }
            // A renderer without a color ramp gives null. Nothing is cached in that case, so every
            // later read converts again.
            _colorRamp = ColorRamp.Factory.convertToPublic(coreBlendRenderer.colorRamp)
            return _colorRamp
        }

    /**
     * Null means either no raster or not converted yet. The getter converts from the core renderer
     * on each read until a non-null wrapper is stored.
     */
    private var _elevationRaster: Raster? = null
    /**
     * Elevation raster for the renderer.
     */
    public val elevationRaster: Raster?
        get() = _elevationRaster ?: Raster.Factory.convertToPublic(coreBlendRenderer.elevationRaster).also {
            // Caching keeps the returned Raster instance stable across reads.
            _elevationRaster = it
        }

    /**
     * The gammas used to adjust the brightness/contrast of the stretched raster.
     */
    public val gammas: List<Double>
        get() = coreBlendRenderer.gammas.convertToPublic()

    /**
     * The no data values for each band in the source raster dataset.
     */
    public val noDataValues: List<Double>
        get() = coreBlendRenderer.noDataValues.convertToPublic()

    /**
     * The output max values for each band in the source raster dataset.
     */
    public val outputMaxValues: List<Double>
        get() = coreBlendRenderer.outputMaxValues.convertToPublic()

    /**
     * The output min values for each band in the source raster dataset.
     */
    public val outputMinValues: List<Double>
        get() = coreBlendRenderer.outputMinValues.convertToPublic()

    /**
     * The source max values for each band in the source raster dataset.
     */
    public val sourceMaxValues: List<Double>
        get() = coreBlendRenderer.sourceMaxValues.convertToPublic()

    /**
     * The source min values for each band in the source raster dataset.
     */
    public val sourceMinValues: List<Double>
        get() = coreBlendRenderer.sourceMinValues.convertToPublic()

    /**
     * The factory to create a [BlendRenderer] object from a [CoreBlendRenderer] object.
     */
    public object Factory : WrappingFactory<CoreBlendRenderer, BlendRenderer>(::BlendRenderer)
}

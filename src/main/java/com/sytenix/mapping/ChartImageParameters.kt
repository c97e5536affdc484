package com.sytenix.mapping

import com.sytenix.internal.jni.CoreChartImageParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Wraps a core parameters object. Every property reads or writes straight through to it, so
 * nothing is cached on this side.
 */
public class ChartImageParameters(internal val coreChartImageParameters: CoreChartImageParameters) {

    /**
     * Width and height are only set here and are read-only afterwards, so a different image size
     * needs new parameters.
     */
    public constructor(width: Int, height: Int) : this(CoreChartImageParameters(width, height))

    public object Factory : WrappingFactory<CoreChartImageParameters, ChartImageParameters>(::ChartImageParameters)

    /**
     * The height of the image in pixels.
     */
    public val height: Int
        get() = coreChartImageParameters.getHeight()

    /**
     * Reports whether to also display the title and units items on the chart.
     */
    public var generateLegend: Boolean
        get() = coreChartImageParameters.getGenerateLegend()
        set(value) = coreChartImageParameters.setGenerateLegend(value)

    /**
     * A multiple for generating the image based on a given screen resolution.
     * The image dimensions use the width and height, whereas map features,
     * symbols, and text can be draw based on the screen resolution.
     */
    public var screenScale: Float
        get() = coreChartImageParameters.getScreenScale()
        set(value) = coreChartImageParameters.setScreenScale(value)

    /**
     * The style of the image
     *
     */
    public var style: ChartImageStyle
        get() {
            // The core value is converted on every read. A value the converter does not recognise
            // makes this getter throw IllegalArgumentException.
            val coreChartImageStyle = coreChartImageParameters.getStyle()
            return ChartImageStyle.Factory.convertToPublic(coreChartImageStyle)
        }
        set(value) = coreChartImageParameters.setStyle(value.coreChartImageStyle)

    /**
     * The width of the image in pixels.
     */
    public val width: Int
        get() = coreChartImageParameters.getWidth()
}

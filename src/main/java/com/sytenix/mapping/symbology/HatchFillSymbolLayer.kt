package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A hatch fill symbol layer is a fill symbol layer used to draw hatched polygons.
 * You can specify the angle and separation for the hatch lines, as well as the line symbol for the hatch lines.
 */
public class HatchFillSymbolLayer internal constructor(internal val coreHatchFillSymbolLayer: CoreHatchFillSymbolLayer) :
    FillSymbolLayer(coreHatchFillSymbolLayer) {

    /**
     * Creates a HatchFillSymbolLayer with the given properties.
     *
     * @param polylineSymbol the multilayer polyline symbol with which to draw the hatch markers
     * @param angle the angle in degrees at which the hatch lines are drawn (the default is 0)
     */
    public constructor(
        polylineSymbol: MultilayerPolylineSymbol = MultilayerPolylineSymbol(
            listOf(
                SolidStrokeSymbolLayer(
                    width = 1.3333334,
                    color = Color.black
                )
            )
        ),
        angle: Double = 0.0
    ) : this(
        CoreHatchFillSymbolLayer(
            polylineSymbol.coreMultilayerPolylineSymbol,
            angle
        )
    )

    internal object Factory :
        WrappingFactory<CoreHatchFillSymbolLayer, HatchFillSymbolLayer>(::HatchFillSymbolLayer)

    override fun clone(): HatchFillSymbolLayer {
        // The core layer is cloned before wrapping, so the result has its own core object. The !!
        // relies on the factory returning a wrapper for a non-null core input.
        return Factory.convertToPublic(coreHatchFillSymbolLayer.clone() as CoreHatchFillSymbolLayer)!!
    }

    /**
     * The angle in degrees at which the hatch lines are drawn.
     */
    public var angle: Double
        get() = coreHatchFillSymbolLayer.angle
        set(value) {
            coreHatchFillSymbolLayer.angle = value
        }

    /**
     * Holds the polyline wrapper so repeated reads return the same instance. It is filled on the
     * first read or on assignment.
     */
    private var _polyline: MultilayerPolylineSymbol? = null

    /**
     * The multilayer polyline symbol with which to draw the hatch markers.
     */
    public var polyline: MultilayerPolylineSymbol
        get() = _polyline
            ?: MultilayerPolylineSymbol.Factory.convertToPublic(coreHatchFillSymbolLayer.polyline)!!
            .also { _polyline = it }
        set(value) {
            // The cached wrapper and the core must both be updated. Otherwise later reads would
            // return a wrapper that no longer matches the core polyline.
            _polyline = value
            coreHatchFillSymbolLayer.polyline = value.coreMultilayerPolylineSymbol
        }

    /**
     * The double value in device-independent pixels at which to draw the hatch lines.
     */
    public var separation: Double
        get() = coreHatchFillSymbolLayer.separation
        set(value) {
            coreHatchFillSymbolLayer.separation = value
        }
}

/*
 * Wraps a CoreSolidStrokeSymbolLayer, either one that already exists or one newly built from a
 * width and a color.
 */
package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A symbol layer that draws lines and outlines with a solid color.
 */
public class SolidStrokeSymbolLayer internal constructor(internal val coreSolidStrokeSymbolLayer: CoreSolidStrokeSymbolLayer) : SymbolLayer(coreSolidStrokeSymbolLayer) {
    /**
     * Creates the core layer from width and color.coreColor, then wraps it through the primary
     * constructor.
     */
    public constructor(width: Double, color: Color) : this(CoreSolidStrokeSymbolLayer(width, color.coreColor))

    /**
     * Wraps a core clone; !! throws on a null wrapper.
     */
    override fun clone(): SolidStrokeSymbolLayer = Factory.convertToPublic(coreSolidStrokeSymbolLayer.clone() as CoreSolidStrokeSymbolLayer)!!

    internal object Factory : WrappingFactory<CoreSolidStrokeSymbolLayer, SolidStrokeSymbolLayer>(::SolidStrokeSymbolLayer)
}

package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A symbol layer that contains a solid fill of the specified color.
 */
public class SolidFillSymbolLayer internal constructor(
    internal val coreSolidFillSymbolLayer: CoreSolidFillSymbolLayer
) : FillSymbolLayer(coreSolidFillSymbolLayer) {
    /**
     * Uses WrappingFactory rather than WrapperCachingFactory, and no init block registers the
     * instance with it.
     */
    internal object Factory : WrappingFactory<CoreSolidFillSymbolLayer, SolidFillSymbolLayer>(
        ::SolidFillSymbolLayer
    )

    /**
     * Constructs a [SolidFillSymbolLayer] with the given [color].
     */
    public constructor(color: Color = Color.black) : this(CoreSolidFillSymbolLayer(color.coreColor))

    /**
     * Returns a copy of this [SolidFillSymbolLayer].
     */
    override fun clone(): SolidFillSymbolLayer {
        /**
         * The !! asserts the factory returns a wrapper for the cloned core; a null result throws
         * NullPointerException.
         */
        return Factory.convertToPublic(coreSolidFillSymbolLayer.clone() as CoreSolidFillSymbolLayer)!!
    }

    /**
     * The color of the symbol layer.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreSolidFillSymbolLayer.color)!!
        set(value) {
            coreSolidFillSymbolLayer.color = value.coreColor
        }
}

/*
 * Wraps a core line symbol and exposes its line style, marker style and marker placement as public
 * sealed-class values, converting on each get and set. No state is kept in the wrapper beyond the
 * core object, so every property reads and writes through to it. The secondary constructor builds
 * a new core object from public values and registers the wrapper in Factory, which is also given
 * the primary constructor.
 */
package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A simple line symbol.
 *
 */
public class SimpleLineSymbol public constructor(
    internal val coreSimpleLineSymbol: CoreSimpleLineSymbol,
    addToCache: Boolean
) : LineSymbol(coreSimpleLineSymbol) {

    init {
        if (addToCache) {
            // Registers this wrapper under its core object; the secondary constructor always
            // passes true.
            Factory.cache(coreSimpleLineSymbol, this)
        }
    }

    /**
     * Initializes a simple line symbol with [style], [color], [width], [markerStyle], [markerPlacement]
     */
    public constructor(
        style: SimpleLineSymbolStyle = SimpleLineSymbolStyle.Solid,
        color: Color = Color.white,
        width: Float = 1.0f,
        markerStyle: SimpleLineSymbolMarkerStyle = SimpleLineSymbolMarkerStyle.None,
        markerPlacement: SimpleLineSymbolMarkerPlacement = SimpleLineSymbolMarkerPlacement.End
    ) : this(
        coreSimpleLineSymbol = CoreSimpleLineSymbol(
            style.coreSimpleLineSymbolStyle,
            color.coreColor,
            width,
            markerStyle.coreSimpleLineSymbolMarkerStyle,
            markerPlacement.coreSimpleLineSymbolMarkerPlacement
        ),
        addToCache = true
    )

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their core objects are equal; null or any other type yields
        // false.
        return (other as? SimpleLineSymbol)?.let { coreSimpleLineSymbol == it.coreSimpleLineSymbol } == true
    }

    /**
     * Placement of marker along the line.
     */
    public var markerPlacement: SimpleLineSymbolMarkerPlacement
        get() = SimpleLineSymbolMarkerPlacement.Factory.convertToPublic(
            coreSimpleLineSymbol.markerPlacement
        )
        set(value) {
            // Writes straight to the core object, so the getter reflects the change at once.
            coreSimpleLineSymbol.markerPlacement = value.coreSimpleLineSymbolMarkerPlacement
        }

    /**
     * Style of marker.
     */
    public var markerStyle: SimpleLineSymbolMarkerStyle
        get() = SimpleLineSymbolMarkerStyle.Factory.convertToPublic(coreSimpleLineSymbol.markerStyle)
        set(value) {
            coreSimpleLineSymbol.markerStyle = value.coreSimpleLineSymbolMarkerStyle
        }

    /**
     * Style of line.
     */
    public var style: SimpleLineSymbolStyle
        get() = SimpleLineSymbolStyle.Factory.convertToPublic(coreSimpleLineSymbol.style)
        set(value) {
            coreSimpleLineSymbol.style = value.coreSimpleLineSymbolStyle
        }

    /**
     * Converts the simple line symbol to multilayer polyline symbol.
     */
    public fun toMultilayerSymbol(): MultilayerPolylineSymbol {
        // The conversion is done by the core object; !! throws NullPointerException if the factory
        // yields no wrapper.
        return MultilayerPolylineSymbol.Factory.convertToPublic(coreSimpleLineSymbol.toMultilayerSymbol())!!
    }

    override fun clone(): SimpleLineSymbol {
        // The core clone is cast to CoreSimpleLineSymbol and then wrapped through Factory.
        return Factory.convertToPublic(coreSimpleLineSymbol.clone() as CoreSimpleLineSymbol)!!
    }

    public object Factory :
        WrapperCachingFactory<CoreSimpleLineSymbol, SimpleLineSymbol>(::SimpleLineSymbol)
}

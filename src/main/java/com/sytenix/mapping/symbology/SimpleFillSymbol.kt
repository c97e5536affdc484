package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A simple fill symbol.
 *
 */
public class SimpleFillSymbol public constructor(
    internal val coreSimpleFillSymbol: CoreSimpleFillSymbol,
    addToCache: Boolean
) : FillSymbol(coreSimpleFillSymbol) {
    /**
     * Only wrappers created with addToCache register themselves with Factory. The public
     * constructor always passes true, so a symbol built in Kotlin can be looked up again from its
     * core object.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSimpleFillSymbol, this)
        }
    }

    public object Factory : WrapperCachingFactory<CoreSimpleFillSymbol, SimpleFillSymbol>(::SimpleFillSymbol)


    /**
     * Initializes a Simple fill symbol with a [style], [color] and optional [outline].
     */
    public constructor(
        style: SimpleFillSymbolStyle = SimpleFillSymbolStyle.Solid,
        color: Color = Color.white,
        outline: LineSymbol? = null
    ) : this(
        coreSimpleFillSymbol = CoreSimpleFillSymbol(
            style.coreSimpleFillSymbolStyle,
            color.coreColor,
            outline?.coreLineSymbol
        ),
        addToCache = true,
    ) {
        // keep the wrapper of the given outline
        _outline = outline
    }


    /**
     * Two wrappers are equal when they wrap equal core symbols, whatever their wrapper identity.
     * Any non-SimpleFillSymbol argument, including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? SimpleFillSymbol)?.let { coreSimpleFillSymbol == it.coreSimpleFillSymbol } == true
    }

    /**
     * The style of the simple fill symbol.
     */
    public var style: SimpleFillSymbolStyle
        get() = SimpleFillSymbolStyle.Factory.convertToPublic(coreSimpleFillSymbol.style)
        set(value) {
            coreSimpleFillSymbol.style = value.coreSimpleFillSymbolStyle
        }

    /**
     * Converts the simple fill symbol to multilayer polygon symbol.
     */
    public fun toMultilayerSymbol(): MultilayerPolygonSymbol {
        // The !! throws NullPointerException if the factory returns null for the converted core
        // symbol.
        return MultilayerPolygonSymbol.Factory.convertToPublic(coreSimpleFillSymbol.toMultilayerSymbol())!!
    }

    /**
     * Deep clones the symbol.
     */
    override fun clone(): SimpleFillSymbol {
        // The core clone is cast back to CoreSimpleFillSymbol and wrapped through Factory. The new
        // wrapper therefore follows the factory's creation and caching rules rather than this
        // constructor's.
        return Factory.convertToPublic(coreSimpleFillSymbol.clone() as CoreSimpleFillSymbol)!!
    }
}

/*
 * Wraps a core graphic as a public GeoElement. Every property reads from or writes to coreGraphic,
 * so the wrapper keeps no state of its own. The public constructor builds the core graphic from
 * the optional geometry and symbol and registers the new wrapper with Factory, which is built from
 * the private constructor.
 */
package com.sytenix.mapping.view

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGraphic
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.symbology.Symbol

/**
 * A geometry with a symbol and attributes, drawn in a [GraphicsOverlay].
 */
public class Graphic private constructor(
    internal val coreGraphic: CoreGraphic,
    addToCache: Boolean
) : GeoElement {

    /**
     * Only wrappers created with addToCache true register themselves, and the public constructor
     * always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGraphic, this)
        }
    }

    public constructor(geometry: Geometry? = null, symbol: Symbol? = null) :
        this(CoreGraphic(geometry?.coreGeometry, symbol?.coreSymbol), true)

    /**
     * The core attribute map is converted on every access.
     */
    override val attributes: Map<String, Any?>
        get() = coreGraphic.attributes.convertToPublic<String, Any?>()

    override var geometry: Geometry?
        get() = Geometry.Factory.convertToPublic(coreGraphic.geometry)
        set(value) {
            // A null value clears the core graphic's geometry.
            coreGraphic.geometry = value?.coreGeometry
        }

    /** The symbol of this graphic; null draws it with the overlay's renderer. */
    public var symbol: Symbol?
        get() = Symbol.Factory.convertToPublic(coreGraphic.symbol)
        set(value) {
            // A null value clears the core symbol, so the overlay's renderer draws the graphic.
            coreGraphic.symbol = value?.coreSymbol
        }

    /** Whether this graphic is drawn. */
    public var isVisible: Boolean
        get() = coreGraphic.isVisible
        set(value) {
            coreGraphic.isVisible = value
        }

    internal object Factory : WrapperCachingFactory<CoreGraphic, Graphic>(::Graphic)
}

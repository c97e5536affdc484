package com.sytenix.mapping.symbology

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreVectorMarkerSymbolElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A drawable unit composed of a [MultilayerSymbol] and a [Geometry].
 *
 * @see Geometry
 * @see VectorMarkerSymbolLayer
 */
public class VectorMarkerSymbolElement internal constructor(
    internal val coreVectorMarkerSymbolElement: CoreVectorMarkerSymbolElement
) {

    /**
     * Cached public wrapper of the core geometry. Null means either nothing is cached yet or the
     * core geometry is null.
     */
    private var _geometry: Geometry? = null

    /**
     * The [Geometry] that defines the shape of the element.
     */
    public var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreVectorMarkerSymbolElement.geometry).apply {
            _geometry = this
        }
        set(value) {
            // The apply block runs even when value is null, so clearing the geometry also clears
            // the cache.
            coreVectorMarkerSymbolElement.geometry = value?.coreGeometry.apply {
                _geometry = value
            }
        }

    /**
     * Same caching rule as _geometry, applied to the core symbol.
     */
    private var _multilayerSymbol: MultilayerSymbol? = null

    /**
     * The [MultilayerSymbol] that defines the structure and style of the element.
     */
    public var multilayerSymbol: MultilayerSymbol?
        get() = _multilayerSymbol ?: MultilayerSymbol.Factory.convertToPublic(coreVectorMarkerSymbolElement.symbol).apply {
            _multilayerSymbol = this
        }
        set(value) {
            coreVectorMarkerSymbolElement.symbol = value?.coreMultilayerSymbol.apply {
                _multilayerSymbol = value
            }
        }

    /**
     * Creates a VectorMarkerSymbolElement with the provided geometry and multilayer symbol.
     */
    public constructor(
        geometry: Geometry,
        multilayerSymbol: MultilayerSymbol
    ) : this(CoreVectorMarkerSymbolElement(geometry.coreGeometry, multilayerSymbol.coreMultilayerSymbol)) {
        // Seeding the caches makes the getters return the same objects passed in here, without
        // wrapping the core values again.
        _geometry = geometry
        _multilayerSymbol = multilayerSymbol
    }

    internal object Factory : WrappingFactory<CoreVectorMarkerSymbolElement, VectorMarkerSymbolElement>(::VectorMarkerSymbolElement)
}

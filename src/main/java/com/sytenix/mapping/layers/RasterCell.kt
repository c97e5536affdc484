package com.sytenix.mapping.layers

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreRasterCell
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * Represents a single cell from a raster.
 */
public class RasterCell internal constructor(
    internal val coreRasterCell: CoreRasterCell
) : GeoElement {

    /**
     * The attributes of this RasterCell.
     */
    override val attributes: Map<String, Any?>
        get() = delegate.attributes

    /**
     * The geometry of this RasterCell.
     */
    override val geometry: Geometry?
        get() = delegate.geometry

    /**
     * attributes and geometry are both forwarded to this delegate, which wraps the same core cell.
     */
    private val delegate = GeoElementImpl(coreRasterCell)

    /**
     * Unlike the layer wrappers, this factory takes only the core cell and has no addToCache flag.
     */
    internal object Factory :
        WrappingFactory<CoreRasterCell, RasterCell>(::RasterCell)
}

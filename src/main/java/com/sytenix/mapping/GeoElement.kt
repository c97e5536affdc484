package com.sytenix.mapping

import com.sytenix.data.Feature
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.layers.RasterCell
import com.sytenix.mapping.reduction.AggregateGeoElement

/**
 * An element of a map or scene that has a geometry and attributes: a feature, a raster cell, an
 * aggregate of features and others.
 */
public interface GeoElement {

    /**
     * The attributes of the element.
     */
    public val attributes: Map<String, Any?>

    /**
     * The geometry of the element.
     */
    public val geometry: Geometry?
}

/**
 * The element as a core element of its own type; types of elements not named here throw.
 */
internal val GeoElement.coreElement: CoreElement
    get() = when (this) {
        is Feature -> CoreElement.fromFeature(coreFeature)
        is RasterCell -> CoreElement.fromRasterCell(coreRasterCell)
        is AggregateGeoElement -> CoreElement.fromAggregateGeoElement(coreAggregateGeoElement)
        else -> throw UnsupportedOperationException("Cannot convert GeoElement to CoreElement.")
    }

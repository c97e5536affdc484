/*
 * Grid is sealed and holds only its core grid. Visibility goes straight to the core, and Factory
 * picks the public subclass by the runtime type of the core grid.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGrid
import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A grid drawn over the map of a [GeoView].
 */
public sealed class Grid(internal val coreGrid: CoreGrid) {

    /** Whether the grid is drawn. */
    public var isVisible: Boolean
        get() = coreGrid.isVisible
        set(value) {
            coreGrid.isVisible = value
        }

    internal object Factory : ArcGISFactory<CoreGrid, Grid>() {
        /**
         * Null maps to null, and a CoreLatitudeLongitudeGrid maps to a new LatitudeLongitudeGrid
         * on every call. Any other core type throws IllegalArgumentException.
         */
        override fun convertToPublic(coreObject: CoreGrid?): Grid? = when (coreObject) {
            null -> null
            is CoreLatitudeLongitudeGrid -> LatitudeLongitudeGrid(coreObject)
            else -> throw IllegalArgumentException("Could not convert internal CoreGrid to a public grid type.")
        }
    }
}

package com.sytenix.mapping.layers

import com.sytenix.geometry.Polygon
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSceneLayerPolygonFilter
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A scene layer polygon filter specifies a polygon extent filter and selects how to
 * filter out the features from the scene layer by the set of polygons and the spatial
 * relationship between the scene layer's features and the polygons.
 */
public class SceneLayerPolygonFilter internal constructor(
    internal val coreSceneLayerPolygonFilter: CoreSceneLayerPolygonFilter
) {

    /**
     * lateinit lets the core polygon collection be wrapped on first read rather than at
     * construction.
     */
    private lateinit var _polygons: MutableListImpl<Polygon>

    /**
     * The set of polygons for polygon filter.
     */
    public val polygons: List<Polygon>
        get() {
            // Wrap the core collection on first access only
            if (::_polygons.isInitialized) {
                // Later reads return the same list instance, so identity holds across calls.
                return _polygons
            }
            // Wraps the core collection without copying the polygons out of it.
            _polygons = coreSceneLayerPolygonFilter.polygons.convertToPublic()
            return _polygons
        }

    /**
     * Spatial relationship type for polygon filter.
     */
    public var spatialRelationship: SceneLayerPolygonFilterSpatialRelationship
        get() = SceneLayerPolygonFilterSpatialRelationship.Factory.convertToPublic(coreSceneLayerPolygonFilter.spatialRelationship)
        set(value) {
            // Writes straight through to the core filter; no separate Kotlin-side state is kept.
            coreSceneLayerPolygonFilter.spatialRelationship = value.coreSceneLayerPolygonFilterSpatialRelationship
        }

    /**
     * Creates a [SceneLayerPolygonFilter] with the given list of polygons and spatial relationship between the scene layer's features and the polygons.
     * @param polygons set of polygons for polygon filter
     */
    public constructor(polygons: Iterable<Polygon>, spatialRelationship: SceneLayerPolygonFilterSpatialRelationship) : this(
        CoreSceneLayerPolygonFilter(polygons.createCoreVector(CoreElementType.GEOMETRY), spatialRelationship.coreSceneLayerPolygonFilterSpatialRelationship)
    )

    /**
     * Wraps an existing core filter through the internal constructor, without building a new core
     * object.
     */
    public object Factory: WrappingFactory<CoreSceneLayerPolygonFilter, SceneLayerPolygonFilter>(
        ::SceneLayerPolygonFilter
    )
}

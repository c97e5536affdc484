package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSceneLayerPolygonFilterSpatialRelationship

/**
 * A sealed class which contains the possible spatial relationship types for the polygon filter.
 */
public sealed class SceneLayerPolygonFilterSpatialRelationship(
    internal val coreSceneLayerPolygonFilterSpatialRelationship: CoreSceneLayerPolygonFilterSpatialRelationship
) {

    /**
     * Specifies the geometries that contains an area that does not overlap the geometry in the filter.
     */
    public object Contains :
        SceneLayerPolygonFilterSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS)

    /**
     * Specifies the geometries such that the intersection of the geometry in the filter
     * and the query geometry is empty.
     */
    public object Disjoint :
        SceneLayerPolygonFilterSpatialRelationship(CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT)

    public object Factory {

        /**
         * Maps each core value to its singleton object. Any core value not listed throws
         * IllegalArgumentException, so every new core value needs its own branch here.
         */
        public fun convertToPublic(coreSceneLayerPolygonFilterSpatialRelationship: CoreSceneLayerPolygonFilterSpatialRelationship): SceneLayerPolygonFilterSpatialRelationship =
            when (coreSceneLayerPolygonFilterSpatialRelationship) {
                CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS -> Contains
                CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT -> Disjoint
                else -> throw IllegalArgumentException("Could not convert internal CoreSceneLayerPolygonFilterSpatialRelationship enum value to public type.")
            }
    }
}

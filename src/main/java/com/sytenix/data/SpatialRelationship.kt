/*
 * Public sealed wrapper over core spatial relationships, with Intersects as the only declared
 * value.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreSpatialRelationship

/**
 * How a query's geometry must relate to the features it returns.
 */
public sealed class SpatialRelationship(internal val coreSpatialRelationship: CoreSpatialRelationship) {

    public object Intersects : SpatialRelationship(CoreSpatialRelationship.INTERSECTS)

    internal object Factory {
        /**
         * Any core value other than INTERSECTS throws IllegalArgumentException, so the
         * spatialRelationship getter of QueryParameters throws for it as well.
         */
        fun convertToPublic(coreSpatialRelationship: CoreSpatialRelationship): SpatialRelationship = when (coreSpatialRelationship) {
            CoreSpatialRelationship.INTERSECTS -> Intersects
            else -> throw IllegalArgumentException("Could not convert internal CoreSpatialRelationship enum value to public type.")
        }
    }
}

package com.sytenix.realtime

import com.sytenix.data.SpatialRelationship
import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The query parameters that a [DynamicEntity] can be filtered with.
 */
public class DynamicEntityQueryParameters(
    internal val coreDynamicEntityQueryParameters: CoreDynamicEntityQueryParameters = CoreDynamicEntityQueryParameters()
) {

    /**
     * Caches the public geometry so repeated reads return the same object. While the cache is
     * null, each read converts from the core again.
     */
    private var _geometry: Geometry? = null

    /**
     * The geometry with which the data source is queried.
     */
    public var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreDynamicEntityQueryParameters.geometry)
            .also { _geometry = it }
        set(value) {
            // The cache and the core value must be updated together, otherwise the getter would
            // return a stale cached geometry.
            _geometry = value
            // Setting null clears both the cache and the core geometry.
            coreDynamicEntityQueryParameters.geometry = value?.coreGeometry
        }

    /**
     * The type of the spatial relationship used to filter the query.
     */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory.convertToPublic(coreDynamicEntityQueryParameters.spatialRelationship)
        set(value) {
            coreDynamicEntityQueryParameters.spatialRelationship = value.coreSpatialRelationship
        }

    /**
     * Caches the converted list, so every read after the first returns the same instance.
     */
    private var _trackIds: MutableListImpl<String>? = null

    /**
     * The list of tracks IDs with which the data source is queried.
     */
    public val trackIds: List<String>
        get() = _trackIds ?: coreDynamicEntityQueryParameters.trackIds.convertToPublic<String>()
            .also { _trackIds = it }

    /**
     * The SQL where clause used to filter feature query results.
     */
    public var whereClause: String
        get() = coreDynamicEntityQueryParameters.whereClause
        set(value) {
            coreDynamicEntityQueryParameters.whereClause = value
        }

    public object Factory : WrappingFactory<CoreDynamicEntityQueryParameters, DynamicEntityQueryParameters>(
        ::DynamicEntityQueryParameters
    )
}

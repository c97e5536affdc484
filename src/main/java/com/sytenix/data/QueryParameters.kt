package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of a query of a feature table: where clause, geometry, order and limits.
 */
public class QueryParameters internal constructor(internal val coreQueryParameters: CoreQueryParameters) {

    public constructor() : this(CoreQueryParameters())

    /**
     * The SQL where clause the features must meet.
     */
    public var whereClause: String
        get() = coreQueryParameters.whereClause
        set(value) { coreQueryParameters.whereClause = value }

    /**
     * The largest number of features the query returns; 0 means no limit.
     */
    public var maxFeatures: Int
        get() = coreQueryParameters.maxFeatures.toInt()
        set(value) { coreQueryParameters.maxFeatures = value.toLong() }

    /**
     * Whether the features are returned with their geometry.
     */
    public var returnGeometry: Boolean
        get() = coreQueryParameters.returnGeometry
        set(value) { coreQueryParameters.returnGeometry = value }

    /**
     * The geometry the features must relate to by [spatialRelationship].
     */
    public var geometry: Geometry?
        get() = Geometry.Factory.convertToPublic(coreQueryParameters.geometry)
        set(value) { coreQueryParameters.geometry = value?.coreGeometry }

    /**
     * How the features must relate to [geometry].
     */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory.convertToPublic(coreQueryParameters.spatialRelationship)
        set(value) { coreQueryParameters.spatialRelationship = value.coreSpatialRelationship }

    private var _orderByFields: MutableListImpl<OrderBy>? = null

    /**
     * The fields the features are sorted by, first field first.
     */
    public val orderByFields: MutableList<OrderBy>
        get() = _orderByFields ?: coreQueryParameters.orderByFields.convertToPublic<OrderBy>().also { _orderByFields = it }

    internal object Factory : WrappingFactory<CoreQueryParameters, QueryParameters>(::QueryParameters)
}

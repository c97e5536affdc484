package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureTable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFeatureTable
import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.wrapping.ArcGISFactory
import java.util.concurrent.CancellationException

/**
 * A table of features: their fields, and queries of them.
 */
public sealed class FeatureTable(
    internal val coreFeatureTable: CoreFeatureTable,
    @Suppress("UNUSED_PARAMETER") addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreFeatureTable) {

    /**
     * The fields of the table.
     */
    public val fields: List<Field>
        get() = coreFeatureTable.fields.convertToPublic()

    /**
     * The name of the table as shown to users.
     */
    public val displayName: String
        get() = coreFeatureTable.displayName

    /**
     * The name of the table in its data source.
     */
    public val tableName: String
        get() = coreFeatureTable.tableName

    /**
     * The extent of the table's features, or null if it is not known.
     */
    public val extent: Envelope?
        get() = Geometry.Factory.convertToPublic(coreFeatureTable.extent) as Envelope?

    /**
     * Queries the table's features that meet [parameters].
     */
    public suspend fun queryFeatures(parameters: QueryParameters): Result<FeatureQueryResult> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreFeatureTable.queryFeatures(parameters.coreQueryParameters)
        )!!.await { coreElement: CoreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
        }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Converts a core table to the public table of its type.
     */
    public object Factory : ArcGISFactory<CoreFeatureTable, FeatureTable>() {
        override fun convertToPublic(coreObject: CoreFeatureTable?): FeatureTable? = when (coreObject) {
            null -> null
            is CoreArcGISFeatureTable -> ArcGISFeatureTable.Factory.convertToPublic(coreObject)
            is CoreWFSFeatureTable -> WfsFeatureTable.Factory.convertToPublic(coreObject)
            is CoreOGCFeatureCollectionTable -> OgcFeatureCollectionTable.Factory.convertToPublic(coreObject)
            else -> throw IllegalArgumentException("Could not convert internal CoreFeatureTable to public type.")
        }
    }
}

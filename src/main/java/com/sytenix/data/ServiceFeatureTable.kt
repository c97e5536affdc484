package com.sytenix.data

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException

/**
 * Allows for access to feature data on an ArcGIS feature or map service.
 */
public class ServiceFeatureTable internal constructor(
    coreServiceFeatureTable: CoreServiceFeatureTable,
    addToCache: Boolean
) : ArcGISFeatureTable(coreServiceFeatureTable),
    ApiKeyResource by ApiKeyResourceImpl(coreServiceFeatureTable) {

    /**
     * These fields hold wrappers already found, so repeated reads return the same instance.
     */
    private var _portalItem: PortalItem? = null
    private var _serviceGeodatabase: ServiceGeodatabase? = null

    /**
     * The relationship constructor reads this field from another table, so it stays internal
     * instead of private.
     */
    internal val coreServiceFeatureTable: CoreServiceFeatureTable = coreServiceFeatureTable

    /**
     * Every public constructor passes true, so a table built by callers is registered with Factory
     * against its core table. The internal constructor lets Factory build a wrapper without
     * registering it here.
     */
    init {
        if (addToCache)
            Factory.cache(coreServiceFeatureTable, this)
    }

    /**
     * Creates ServiceFeatureTable using the given [portalItem] and layer ID.
     */
    public constructor(portalItem: PortalItem, layerId: Long) : this(
        CoreServiceFeatureTable(portalItem.coreItem, layerId),
        true,
    )

    /**
     * Creates a ServiceFeatureTable using the [portalItem] provided.
     */
    public constructor(portalItem: PortalItem) : this(
        CoreServiceFeatureTable(portalItem.coreItem),
        true,
    )

    /**
     * Creates a ServiceFeatureTable using the [table] and [relationshipInfo] provided.
     */
    public constructor(table: ServiceFeatureTable, relationshipInfo: RelationshipInfo) : this(
        CoreServiceFeatureTable(table.coreServiceFeatureTable, relationshipInfo.coreRelationshipInfo),
        true,
    )

    /**
     * Creates ServiceFeatureTable with the given [uri].
     */
    public constructor(uri: String) : this(
        CoreServiceFeatureTable(uri),
        true
    )

    /**
     * The buffer factor for the feature table.
     */
    public var bufferFactor: Double
        get() = coreServiceFeatureTable.bufferFactor
        set(value) {
            coreServiceFeatureTable.bufferFactor = value
        }

    /**
     * The definition expression of the feature table.
     */
    public var definitionExpression: String
        get() = coreServiceFeatureTable.definitionExpression
        set(value) {
            coreServiceFeatureTable.definitionExpression = value
        }

    /**
     * The feature request mode for the table.
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(
            coreServiceFeatureTable.featureRequestMode
        )
        set(value) {
            coreServiceFeatureTable.featureRequestMode = value.coreFeatureRequestMode
        }

    /**
     * The geodatabase version name.
     */
    public var geodatabaseVersion: String
        get() = coreServiceFeatureTable.geodatabaseVersion
        set(value) {
            coreServiceFeatureTable.geodatabaseVersion = value
        }

    /**
     * The portal item used for this service feature table, or null if there is none.
     */
    public val portalItem: PortalItem?
        get() = _portalItem ?: PortalItem.Factory.convertToPublic(
            coreServiceFeatureTable.item as? CorePortalItem
        ).also { _portalItem = it }

    /**
     * The service geodatabase used to create this service feature table, or null if it wasn't
     * created from a service geodatabase.
     */
    public val serviceGeodatabase: ServiceGeodatabase?
        get() = _serviceGeodatabase ?: ServiceGeodatabase.Factory.convertToPublic(
            coreServiceFeatureTable.serviceGeodatabase
        ).also { _serviceGeodatabase = it }

    /**
     * The URL of the feature service.
     */
    public val uri: String?
        get() = coreServiceFeatureTable.uri

    /**
     * Applies the table's local edits to the service and returns the result of each edit.
     */
    public suspend fun applyEdits(): Result<List<FeatureEditResult>> = runCatching {
        // The !! asserts that the core call returned a task. A null fails with an exception that
        // runCatching catches, so the caller gets a failed Result instead of a crash.
        CoreTaskWrapper.Factory.convertToPublic(coreServiceFeatureTable.applyEdits())!!.await { coreElement: CoreElement ->
            coreElement.valueAsArray.convertToPublic<FeatureEditResult>()
        }
    }.onFailure {
        // Cancellation propagates instead of being returned as a failure.
        if (it is CancellationException) throw it
    }

    /**
     * Clear the cache, with an option to keep local edits.
     *
     * Set keepLocalEdits to true to preserve any features which are dirty such as edited
     * features. Set false to remove all cached features from the local cache regardless
     * of any local edits.
     */
    public fun clearCache(keepLocalEdits: Boolean) {
        coreServiceFeatureTable.clearCache(keepLocalEdits)
    }

    /**
     * Populates the feature table from the service. If clearCache is true, clears all
     * features in the table before adding features. The outFields parameter can be
     * used to request specific fields.
     */
    public suspend fun populateFromService(
        parameters: QueryParameters,
        clearCache: Boolean,
        outFields: Iterable<String>
    ): Result<FeatureQueryResult> = runCatching {
        // The outFields names are copied into a core string vector before the call. The clearCache
        // flag is passed to the core call as given.
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceFeatureTable.populateFromService(
                parameters.coreQueryParameters,
                clearCache,
                outFields.createCoreVector(CoreElementType.STRING)
            )
        )!!.await { coreElement: CoreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
        }
    }.onFailure {
        // Cancellation is rethrown here for the same reason as in applyEdits.
        if (it is CancellationException) throw it
    }

    /**
     * Queries features in the feature table and returns a FeatureQueryResult.
     *
     * The queryFeatureFields parameter controls which fields the resulting features
     * are populated with.
     */
    public suspend fun queryFeatures(
        parameters: QueryParameters,
        queryFeatureFields: QueryFeatureFields
    ): Result<FeatureQueryResult> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceFeatureTable.queryFeaturesWithFieldOptions(
                parameters.coreQueryParameters,
                queryFeatureFields.coreQueryFeatureFields
            )
        )!!.await { coreElement: CoreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
        }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Queries for features related to the provided ArcGISFeature on the current service feature
     * table instance and returns a list of RelatedFeatureQueryResult.
     *
     * The queryFeatureFields parameter controls which fields the results are populated with.
     */
    public suspend fun queryRelatedFeatures(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters,
        queryFeatureFields: QueryFeatureFields
    ): Result<List<RelatedFeatureQueryResult>> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceFeatureTable.queryRelatedFeaturesWithFieldOptions(
                feature.coreArcGISFeature,
                parameters.coreRelatedQueryParameters,
                queryFeatureFields.coreQueryFeatureFields
            )
        )!!.await { coreElement: CoreElement ->
            coreElement.valueAsArray.convertToPublic<RelatedFeatureQueryResult>()
        }
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Sets the [username] on the underlying table.
     */
    internal fun setUsername(username: String) {
        coreServiceFeatureTable.setUsername(username)
    }

    /**
     * Discard any local edits.
     */
    public suspend fun undoLocalEdits(): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreServiceFeatureTable.undoLocalEdits())!!.await<Unit>()
        // Returning Unit explicitly keeps the result type Result<Unit> whatever await returns.
        Unit
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Loads (if not loaded already) and refreshes the features provided.
     */
    public suspend fun loadOrRefreshFeatures(features: Iterable<Feature>): Result<Unit> = runCatching {
        // The features are copied into a core feature vector, so later changes to the caller's
        // iterable do not affect this request.
        CoreTaskWrapper.Factory.convertToPublic(
            coreServiceFeatureTable.loadOrRefreshFeatures(
                features.createCoreVector(CoreElementType.FEATURE)
            )
        )!!.await<Unit>()
        // As in undoLocalEdits, Unit fixes the result type.
        Unit
    }.onFailure {
        if (it is CancellationException) throw it
    }

    /**
     * Factory builds wrappers for core tables through this lambda and forwards the addToCache flag
     * to the init block unchanged.
     */
    public object Factory : WrapperCachingFactory<CoreServiceFeatureTable, ServiceFeatureTable>({ coreServiceFeatureTable: CoreServiceFeatureTable, addToCache: Boolean -> ServiceFeatureTable(coreServiceFeatureTable, addToCache) })
}

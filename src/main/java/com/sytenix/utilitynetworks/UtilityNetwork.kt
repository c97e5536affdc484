package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Geodatabase
import com.sytenix.data.ServiceGeodatabase
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNetwork
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.geoprocessing.GeoprocessingExecutionType
import com.sytenix.tasks.utilitynetworks.UtilityNetworkValidationJob
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * The client-side representation of the utility network.
 *
 * A utility network stores, updates, and manages utility network information, and provides
 * access to utility network geodatabases. The [UtilityNetwork] is the central source for the schema,
 * topology, and domain network objects.
 */

public class UtilityNetwork internal constructor(internal val coreUtilityNetwork: CoreUtilityNetwork, addToCache: Boolean): Loadable {
    /**
     * Load state lives in the shared core object; load, retryLoad, cancelLoad and loadStatus all
     * delegate here.
     */
    private val loadableImpl =  LoadableImplWithCore(coreUtilityNetwork)

    private var _definition: UtilityNetworkDefinition? = null

    private  var _dirtyAreaTable: ArcGISFeatureTable? = null

    private var _geodatabase: Geodatabase? = null

    private var _serviceGeodatabase: ServiceGeodatabase? = null

    /**
     * Registering the wrapper maps the core object to this instance, so later conversions of the
     * same core object through Factory return this wrapper instead of building a second one. All
     * public constructors pass true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityNetwork, this)
        }
    }

    /**
     * Creates a utility network, provided a [ServiceGeodatabase].
     */
    public constructor(serviceGeodatabase: ServiceGeodatabase) : this(CoreUtilityNetwork(serviceGeodatabase.coreServiceGeodatabase), true) {
        // Storing the argument means getServiceGeodatabase returns the same instance the caller
        // passed in, not a wrapper converted from the core object.
        _serviceGeodatabase = serviceGeodatabase
    }

    /**
     * Creates a utility network from the given [uri].
     */
    public constructor(uri: String) : this(CoreUtilityNetwork(uri), true)

    /**
     * Creates a utility network from the given [uri] that has an associated [map].
     */
    public constructor(uri: String, map: ArcGISMap) : this(CoreUtilityNetwork(uri, map.coreMap), true)

    /**
     * Adds an association to the utility network.
     */
    @Suppress("UNUSED")
    public suspend fun addAssociation(association: UtilityAssociation): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.addAssociationAsync(association.coreUtilityAssociation))!!
            .await<Unit>()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Determines whether the provided [association] is a valid association according to the schema.
     */
    @Suppress("UNUSED")
    public suspend fun canAddAssociation(association: UtilityAssociation): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.canAddAssociation(association.coreUtilityAssociation))!!
            .await { it.valueAsBool }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Determines whether an association of the specified [associationType] can exist between the
     * specified [fromElement] and [toElement] according to the schema.
     */
    @Suppress("UNUSED")
    public suspend fun canAddAssociation(
        associationType: UtilityAssociationType,
        fromElement: UtilityElement,
        toElement: UtilityElement
    ): Result<Boolean> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreUtilityNetwork.canAddAssociationTypeAndElements(
                associationType.coreUtilityAssociationType,
                fromElement.coreUtilityElement,
                toElement.coreUtilityElement
            )
        )!!
            .await { it.valueAsBool }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Determines whether utility network associations can be deleted from the utility network.
     */
    @Suppress("UNUSED")
    public fun canDeleteAssociations(): Boolean {
        // This check is synchronous and reads the core object directly, unlike the association
        // methods, which wait on a task.
        return coreUtilityNetwork.canDeleteAssociations()
    }

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Creates a [UtilityElement] from the provided [arcGISFeature] and optional [terminal].
     * Returns null if the element cannot be created.
     */
    @Suppress("UNUSED")
    public fun createElementOrNull(
        arcGISFeature: ArcGISFeature,
        terminal: UtilityTerminal? = null
    ): UtilityElement? {
        return try {
            if (terminal != null) {
                // With a terminal the element is tied to that terminal; without one the feature
                // alone identifies it.
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithArcGISFeatureAndTerminal(
                        arcGISFeature.coreArcGISFeature,
                        terminal.coreUtilityTerminal
                    )
                )!!
            } else {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithArcGISFeature(arcGISFeature.coreArcGISFeature)
                )!!
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Creates a [UtilityElement] from the provided [assetType], [globalId] and optional [terminal].
     * Returns null if the element cannot be created.
     */
    @Suppress("UNUSED")
    public fun createElementOrNull(
        assetType: UtilityAssetType,
        globalId: Guid,
        terminal: UtilityTerminal? = null
    ): UtilityElement? {
        return try {
            // The globalId and asset type together identify the element, and the terminal is added
            // only when given.
            if (terminal != null) {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithAssetTypeAndTerminal(
                        assetType.coreUtilityAssetType,
                        globalId.coreGuid,
                        terminal.coreUtilityTerminal
                    )
                )!!
            } else {
                UtilityElement.Factory.convertToPublic(
                    coreUtilityNetwork.createElementWithAssetType(
                        assetType.coreUtilityAssetType,
                        globalId.coreGuid
                    )
                )!!
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Deletes an association from the utility network.
     */
    @Suppress("UNUSED")
    public suspend fun deleteAssociation(association: UtilityAssociation): Result<Unit> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.deleteAssociationAsync(association.coreUtilityAssociation))!!
                .await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes the given [associations] from the utility network.
     */
    @Suppress("UNUSED")
    public suspend fun deleteAssociations(
        associations: Iterable<UtilityAssociation>
    ): Result<Unit> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetwork.deleteAssociationsAsync(
                    associations.createCoreVector(
                        CoreElementType.UTILITYASSOCIATION
                    )
                )
            )!!
                .await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Gets associations in the [extent], optionally limited to the given [type].
     */
    @Suppress("UNUSED")
    public suspend fun getAssociations(extent: Envelope, type: UtilityAssociationType? = null): Result<List<UtilityAssociation>> =
        runCatching {
            // A non-null type selects the filtered core call; a null type falls through to the
            // unfiltered query for the whole extent.
            type?.let {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreUtilityNetwork.getAssociationsWithEnvelopeAndAssociationType(
                        extent.coreEnvelope,
                        it.coreUtilityAssociationType
                    )
                )!!
                    .await { it.valueAsArray.convertToPublic<UtilityAssociation>() }
            } ?:run {
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociationsWithEnvelope(extent.coreEnvelope))!!
                    .await { it.valueAsArray.convertToPublic<UtilityAssociation>() }
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Gets associations of a [type] where [element] is participating. If [type] is null, gets all
     * the associations for the [element].
     */
    @Suppress("UNUSED")
    public suspend fun getAssociations(element: UtilityElement, type: UtilityAssociationType? = null): Result<List<UtilityAssociation>> =
        runCatching {
            // A non-null type limits the query to that association type; a null type returns every
            // association that includes the element.
            type?.let {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreUtilityNetwork.getAssociationsWithAssociationType(
                        element.coreUtilityElement,
                        it.coreUtilityAssociationType
                    )
                )!!
                    .await { it.valueAsArray.convertToPublic<UtilityAssociation>() }
            } ?: run {
                CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.getAssociations(element.coreUtilityElement))!!
                    .await { it.valueAsArray.convertToPublic<UtilityAssociation>() }
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * The definition of the [UtilityNetwork].
     */
    @Suppress("UNUSED")
    public fun getDefinition(): UtilityNetworkDefinition? {
        // Only a non-null result is kept, so while the core definition converts to null, every
        // call queries the core object again.
        return _definition ?: run {
            return UtilityNetworkDefinition.Factory.convertToPublic(coreUtilityNetwork.definition).also { _definition = it }
        }
    }

    /**
     * The table that stores dirty areas for the [UtilityNetwork].
     */
    @Suppress("UNUSED")
    public fun getDirtyAreaTable(): ArcGISFeatureTable? {
        // As with the definition, a null table is not cached and is fetched again on the next
        // call.
        return _dirtyAreaTable ?: run {
            return ArcGISFeatureTable.Factory.convertToPublic(coreUtilityNetwork.dirtyAreaTable).also {
                _dirtyAreaTable = it
            }
        }
    }

    /**
     * Gets the [ArcGISFeature] objects for the given [elements].
     */
    @Suppress("UNUSED")
    public suspend fun getFeaturesForElements(elements: Iterable<UtilityElement>): Result<List<ArcGISFeature>> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetwork.getFeaturesForElements(
                    elements.createCoreVector(CoreElementType.UTILITYELEMENT)
                )
            )!!
                .await { it.valueAsArray.convertToPublic<ArcGISFeature>() }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * The [Geodatabase] containing tables managed by the [UtilityNetwork].
     */
    @Suppress("UNUSED")
    public fun getGeodatabase(): Geodatabase? {
        // A null geodatabase is not cached and is converted again on each call.
        return _geodatabase ?: run {
            return Geodatabase.Factory.convertToPublic(coreUtilityNetwork.geodatabase).also {
                _geodatabase = it
            }
        }
    }

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The name of the [UtilityNetwork].
     */
    @Suppress("UNUSED")
    public fun getName(): String {
        return coreUtilityNetwork.getName()
    }

    /**
     * The [ServiceGeodatabase] associated with the [UtilityNetwork].
     */
    @Suppress("UNUSED")
    public fun getServiceGeodatabase(): ServiceGeodatabase? {
        // A wrapper passed to the constructor is returned first; otherwise the converted core
        // value is kept once it is non-null.
        return _serviceGeodatabase ?: run {
            return ServiceGeodatabase.Factory.convertToPublic(coreUtilityNetwork.serviceGeodatabase).also {
                _serviceGeodatabase = it
            }
        }
    }

    /**
     * Gets the current state of the [UtilityNetwork].
     */
    @Suppress("UNUSED")
    public suspend fun getState(): Result<UtilityNetworkState> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.stateAsync)!!
            .await {
                // The !! fails the Result, without cancelling it, if the core value has no state
                // to convert.
                UtilityNetworkState.Factory.convertToPublic(it.valueAsUtilityNetworkState)!!
            }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The URI specified when the [UtilityNetwork] instance is constructed.
     */
    public fun getUri(): String? {
        return coreUtilityNetwork.uri
    }

    /**
     * Loads the utility network.
     */
    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    /**
     * Gets named trace configurations matching the given [queryParameters], if any.
     */
    @Suppress("UNUSED")
    public suspend fun queryNamedTraceConfigurations(
        queryParameters: UtilityNamedTraceConfigurationQueryParameters? = null
    ): Result<List<UtilityNamedTraceConfiguration>> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetwork.queryNamedTraceConfigurations(
                    queryParameters?.coreUtilityNamedTraceConfigurationQueryParameters
                )
            )!!
                .await { it.valueAsArray.convertToPublic<UtilityNamedTraceConfiguration>() }
        }.onFailure { if (it is CancellationException) throw it }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Traces using the [UtilityTraceParameters] provided.
     */
    @Suppress("UNUSED")
    public suspend fun trace(traceParameters: UtilityTraceParameters): Result<List<UtilityTraceResult>> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreUtilityNetwork.trace(traceParameters.coreUtilityTraceParameters))!!
                .await { it.valueAsArray.convertToPublic<UtilityTraceResult>() }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a geoprocessing job for validating utility network topology in the given extent.
     */
    @Suppress("UNUSED")
    public fun validateNetworkTopology(
        extent: Envelope,
        executionType: GeoprocessingExecutionType = GeoprocessingExecutionType.SynchronousExecute
    ): UtilityNetworkValidationJob {
        // The !! turns a null conversion into a NullPointerException thrown to the caller, since
        // this method does not return a Result.
        return UtilityNetworkValidationJob.Factory.convertToPublic(
            coreUtilityNetwork.validateNetworkTopologyWithExecutionType(
                extent.coreEnvelope,
                executionType.coreGeoprocessingExecutionType
            )
        )!!
    }

    /**
     * Creates and caches [UtilityNetwork] wrappers for core utility networks.
     */
    internal object Factory : WrapperCachingFactory<CoreUtilityNetwork, UtilityNetwork>(
        ::UtilityNetwork
    )
}

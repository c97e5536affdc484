package com.sytenix.data

import com.sytenix.Guid
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeodatabase
import com.sytenix.internal.jni.CoreTransactionStatusChangedCallbackListener
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.geodatabase.SyncModel
import com.sytenix.utilitynetworks.UtilityNetwork
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * A Geodatabase connection.
 */
public class Geodatabase internal constructor(
    internal val coreGeodatabase: CoreGeodatabase,
    addToCache: Boolean
) : Loadable {

    private val loadable = LoadableImplWithCore(coreGeodatabase)

    private lateinit var _domains: StateFlow<List<Domain>>

    private var _geometryUsedInGeneration: Geometry? = null

    /**
     * Seeded from the core object so the flow is correct before the first callback arrives, e.g.
     * for a core geodatabase already inside a transaction.
     */
    private val _isInTransaction = MutableStateFlow(coreGeodatabase.inTransaction)

    /**
     * A boolean indicating whether this geodatabase is inside a transaction.
     */
    public val isInTransaction: StateFlow<Boolean> = _isInTransaction.asStateFlow()

    /**
     * The transaction status changed callback listener.
     */
    private val transactionStatusChangedCallbackListener = CoreTransactionStatusChangedCallbackListener {
        // Invoked by the core with the new transaction state. Begin, commit and rollback reach
        // observers only through this path.
        _isInTransaction.value = it
    }

    /**
     * This block must stay below the listener property. Kotlin runs initializers in declaration
     * order, so moving it higher would register a listener that is still null.
     */
    init {
        // The public path constructor passes true, which registers this wrapper so that later
        // lookups of the same core object return it rather than a second wrapper.
        if (addToCache) {
            Factory.cache(coreGeodatabase, this)
        }
        // The listener is held in a field, so it stays referenced for as long as this wrapper is.
        coreGeodatabase.setTransactionStatusChangedCallback(transactionStatusChangedCallbackListener)
    }

    /**
     * Create a Geodatabase connection with the path to a geodatabase file.
     */
    public constructor(path: String) : this(CoreGeodatabase(path), true)

    /**
     * Closes the geodatabase connection.
     */
    public fun close() {
        coreGeodatabase.close()
    }

    /**
     * A geodatabase path.
     */
    public val path: String
        get() = coreGeodatabase.path

    /**
     * The minimum of the server generation numbers for all service geodatabases in the replica.
     */
    public val minServerGeneration: Long
        get() = coreGeodatabase.minServerGeneration

    /**
     * The service URL used by this [Geodatabase].
     */
    public val serviceUrl: String?
        get() = coreGeodatabase.serviceURL

    /**
     * The sync identifier of this [Geodatabase].
     */
    public val syncId: Guid
        get() = Guid.Factory.convertToPublic(coreGeodatabase.syncId)!!

    /**
     * The sync model that a geodatabase was generated with.
     */
    public val syncModel: SyncModel
        get() = SyncModel.Factory.convertToPublic(coreGeodatabase.syncModel)

    /**
     * Returns a [GeodatabaseFeatureTable] given its name.
     *
     * @param tableName The name of the table to retrieve.
     */
    public fun getFeatureTable(tableName: String): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseFeatureTable(tableName))
    }

    /**
     * The feature tables of this geodatabase.
     */
    public val featureTables: List<GeodatabaseFeatureTable>
        get() = coreGeodatabase.geodatabaseFeatureTables.convertToPublic()

    /**
     * A list of the dimension tables of this geodatabase.
     */
    public val dimensionTables: List<GeodatabaseFeatureTable>
        get() = coreGeodatabase.geodatabaseDimensionTables.convertToPublic()

    /**
     * Returns a dimension [GeodatabaseFeatureTable] given its name.
     *
     * @param tableName The name of the table to retrieve.
     */
    public fun getDimensionTable(tableName: String): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseDimensionTable(tableName))
    }

    /**
     * Returns an annotation [GeodatabaseFeatureTable] given its table name.
     *
     * @param tableName The name of the table to retrieve.
     */
    public fun getAnnotationTable(tableName: String): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseAnnotationTable(tableName))
    }

    /**
     * Returns an annotation [GeodatabaseFeatureTable] given its service layer id.
     *
     * @param serviceLayerId The service layer id of the table to retrieve.
     */
    public fun getAnnotationTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseAnnotationTableByServiceLayerId(serviceLayerId))
    }

    /**
     * Returns a [GeodatabaseFeatureTable] given its service layer id.
     *
     * @param serviceLayerId The service layer id of the table to retrieve.
     */
    public fun getFeatureTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseFeatureTableByServiceLayerId(serviceLayerId))
    }

    /**
     * Returns a dimension [GeodatabaseFeatureTable] given its service layer id.
     *
     * @param serviceLayerId The service layer id of the table to retrieve.
     */
    public fun getDimensionTable(serviceLayerId: Long): GeodatabaseFeatureTable? {
        return GeodatabaseFeatureTable.Factory.convertToPublic(coreGeodatabase.getGeodatabaseDimensionTableByServiceLayerId(serviceLayerId))
    }

    /**
     * A list of the annotation tables of this geodatabase.
     */
    public val annotationTables: List<GeodatabaseFeatureTable>
        get() = coreGeodatabase.geodatabaseAnnotationTables.convertToPublic()

    /**
     * A flow of [Domain]s for this geodatabase.
     */
    public val domains: StateFlow<List<Domain>>
        get() {
            // Created on first access and reused afterwards.
            if (!::_domains.isInitialized) {
                // Wraps the core domain collection, so domains added or removed later are emitted
                // through the same flow instead of a fresh snapshot.
                _domains = ObservableListFlow(coreGeodatabase.domains)
            }
            return _domains
        }

    /**
     * Returns the utility network with the given name.
     *
     * @param utilityNetworkName The utility network name.
     */
    public fun getUtilityNetwork(utilityNetworkName: String): UtilityNetwork? {
        return UtilityNetwork.Factory.convertToPublic(coreGeodatabase.getUtilityNetwork(utilityNetworkName))
    }

    /**
     * A list containing all utility networks in this geodatabase.
     */
    public val utilityNetworks: List<UtilityNetwork>
        get() = coreGeodatabase.utilityNetworks.convertToPublic()

    /**
     * The geometry used when this geodatabase was generated.
     */
    public val geometryUsedInGeneration: Geometry?
        get() = _geometryUsedInGeneration ?: run {
            // Only a non-null result is remembered. When the core reports no generation geometry,
            // every access queries the core again.
            Geometry.Factory.convertToPublic(coreGeodatabase.generateGeodatabaseGeometry)
                .also { _geometryUsedInGeneration = it }
        }

    /**
     * Starts a transaction on the geodatabase.
     */
    public fun beginTransaction(): Result<Unit> = runCatching {
        // Any exception from the core call is captured by runCatching before throwIfNotIn is
        // applied with GeodatabaseException.
        coreGeodatabase.beginTransaction()
    }.throwIfNotIn(GeodatabaseException::class)

    /**
     * Commits a transaction on the geodatabase.
     */
    public fun commitTransaction(): Result<Unit> = runCatching {
        coreGeodatabase.commitTransaction()
    }.throwIfNotIn(GeodatabaseException::class)

    /**
     * Rolls back a transaction on the geodatabase.
     */
    public fun rollbackTransaction(): Result<Unit> = runCatching {
        coreGeodatabase.rollbackTransaction()
    }.throwIfNotIn(GeodatabaseException::class)

    /**
     * Checks whether the geodatabase has any local edits.
     */
    public fun hasLocalEdits(): Boolean {
        return coreGeodatabase.hasLocalEdits()
    }

    /**
     * Indicates whether sync is enabled for this [Geodatabase].
     */
    public val isSyncEnabled: Boolean
        get() = coreGeodatabase.isSyncEnabled

    /**
     * Creates a new domain in the geodatabase.
     *
     * @param domainDescription The [DomainDescription] of the domain to be created.
     * @return The newly created [Domain].
     */
    public suspend fun createDomain(domainDescription: DomainDescription): Result<Domain> = runCatching {
        // The `!!` assertions turn a missing task or result into a NullPointerException, which
        // runCatching returns as a failure rather than throwing. A CancellationException is
        // rethrown so coroutine cancellation propagates instead of appearing as an ordinary
        // failure. On the JVM, the coroutines cancellation type is an alias of this
        // java.util.concurrent class.
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabase.createDomainAsync(domainDescription.coreDomainDescription)
        )!!.await { coreElement -> Domain.Factory.convertToPublic(coreElement.valueAsDomain)!! }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Creates a new table in the geodatabase.
     *
     * @param tableDescription The [TableDescription] of the table to be created.
     * @return The newly created [GeodatabaseFeatureTable]
     */
    public suspend fun createTable(tableDescription: TableDescription): Result<GeodatabaseFeatureTable> =
        runCatching {
            // The created table is converted through its own factory. The same cancellation rule
            // applies as in createDomain.
            CoreTaskWrapper.Factory.convertToPublic(
                coreGeodatabase.createTableAsync(tableDescription.coreTableDescription)
            )!!.await { coreElement ->
                GeodatabaseFeatureTable.Factory.convertToPublic(coreElement.valueAsGeodatabaseFeatureTable)!!
            }
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes an existing domain from a geodatabase.
     *
     * @param domainName The name of the domain to be deleted.
     */
    public suspend fun deleteDomain(domainName: String): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabase.deleteDomainAsync(domainName)
        )!!.await<Unit>()
        // An explicit Unit makes the block's value Unit whatever await returns, which matches
        // Result<Unit>.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes an existing table from a geodatabase.
     *
     * @param tableName The name of the table to be deleted.
     */
    public suspend fun deleteTable(tableName: String): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
            coreGeodatabase.deleteTableAsync(tableName)
        )!!.await<Unit>()
        // An explicit Unit gives Result<Unit> whatever await returns.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Loads the geodatabase.
     */
    override suspend fun load(): Result<Unit> = loadable.load()

    /**
     * The current status of the loadable object.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadable.loadStatus

    /**
     * Cancels the load operation if it is currently in progress.
     */
    override fun cancelLoad() {
        loadable.cancelLoad()
    }

    /**
     * Retries [load] operation which has not succeeded.
     */
    override suspend fun retryLoad(): Result<Unit> = loadable.retryLoad()

    /**
     * Maps each core geodatabase to a single wrapper. Objects reached through create or from other
     * wrappers resolve to the instance registered here.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGeodatabase, Geodatabase>(::Geodatabase)

    public companion object {

        /**
         * Asynchronously creates a [Geodatabase] connection with the path to the geodatabase file.
         *
         * @param path the path to a geodatabase
         */
        public suspend fun create(path: String): Result<Geodatabase> = runCatching {
            // Converting through Factory, not the constructor, makes the returned wrapper come
            // from the cache shared with other lookups of the same core object.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreGeodatabase.createAsync(path)
            )!!.await { coreElement -> Factory.convertToPublic(coreElement.valueAsGeodatabase)!! }
        }.onFailure { if (it is CancellationException) throw it }
    }
}

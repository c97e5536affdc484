package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapSyncResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer

/**
 * An offline map synchronization result.
 */
public class OfflineMapSyncResult internal constructor(internal val coreOfflineMapSyncResult: CoreOfflineMapSyncResult) {

    /**
     * Provides access to layer synchronization results.
     */
    public val layerResults: Map<Layer, OfflineMapSyncLayerResult>
        get() = _layerResults
            ?: coreOfflineMapSyncResult.layerResults.convertToPublic<Layer, OfflineMapSyncLayerResult>().also { _layerResults = it }
    /**
     * Stays null until layerResults is first read. After that, the same converted map is returned
     * rather than being rebuilt from core.
     */
    private var _layerResults: MutableDictionaryImpl<Layer, OfflineMapSyncLayerResult>? = null

    /**
     * Gets whether the mobile map package needs to be reopened.
     */
    public fun isMobileMapPackageReopenRequired(): Boolean =
        coreOfflineMapSyncResult.getIsMobileMapPackageReopenRequired()

    /**
     * Gets whether errors occurred during synchronization.
     */
    public val hasErrors: Boolean
        get() = coreOfflineMapSyncResult.hasErrors

    /**
     * Provides access to table synchronization results.
     */
    public val tableResults: Map<FeatureTable, OfflineMapSyncLayerResult>
        get() = _tableResults
            ?: coreOfflineMapSyncResult.tableResults.convertToPublic<FeatureTable, OfflineMapSyncLayerResult>().also { _tableResults = it }

    /**
     * Same lazy cache as _layerResults, filled on the first read of tableResults.
     */
    private var _tableResults: MutableDictionaryImpl<FeatureTable, OfflineMapSyncLayerResult>? = null

    /**
     * Creates a [OfflineMapSyncResult] from [CoreOfflineMapSyncResult].
     */
    public object Factory : WrappingFactory<CoreOfflineMapSyncResult, OfflineMapSyncResult>(::OfflineMapSyncResult)
}

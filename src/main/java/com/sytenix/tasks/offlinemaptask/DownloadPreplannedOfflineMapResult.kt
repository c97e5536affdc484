package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.layers.Layer

/**
 * The return result type of the [DownloadPreplannedOfflineMapJob], containing the offline map that was downloaded
 * along with metadata about the map content.
 *
 * @param coreDownloadPreplannedOfflineMapResult the underlying [CoreDownloadPreplannedOfflineMapResult]
 */
public class DownloadPreplannedOfflineMapResult(
    internal val coreDownloadPreplannedOfflineMapResult: CoreDownloadPreplannedOfflineMapResult) {

    /**
     * Each wrapper is built on first read and then reused, so repeated reads return the same
     * objects.
     */
    private lateinit var _layerErrors: MutableDictionaryImpl<Layer, Throwable>
    private lateinit var _mobileMapPackage: MobileMapPackage
    private lateinit var _offlineMap: ArcGISMap
    private lateinit var _tableErrors: MutableDictionaryImpl<FeatureTable, Throwable>

    /**
     * Indicates whether there were errors in downloaded features, tables, and any associated attachments or other
     * files for specific layers in the offlineMap.
     */
    public val hasErrors: Boolean
        get() = coreDownloadPreplannedOfflineMapResult.hasErrors

    /**
     * Contains a collection of [Layer] objects for layers that have errors in downloaded features
     * and any associated attachments or other files. The collection is of Layer to [Throwable]
     * pairs, where the Layer is the offline map layer and the Throwable is the error for that layer.
     */
    public val layerErrors: Map<Layer, Throwable>
        get() {
            // The core dictionary is converted once. Later reads return this first conversion.
            if (!::_layerErrors.isInitialized) {
                _layerErrors = coreDownloadPreplannedOfflineMapResult.layerErrors.convertToPublic()
            }
            return _layerErrors
        }

    /**
     * The mobile map package that was generated, containing the raw data files that can be used to
     * construct a [com.sytenix.mapping.ArcGISMap] offline.
     */
    public val mobileMapPackage: MobileMapPackage
        get() {
            if (!::_mobileMapPackage.isInitialized) {
                // The `!!` throws NullPointerException if the core result has no package. The
                // value is cached only after a successful conversion, so a failed read is retried.
                _mobileMapPackage = MobileMapPackage.Factory.convertToPublic(
                    coreDownloadPreplannedOfflineMapResult.mobileMapPackage
                )!!
            }
            return _mobileMapPackage
        }

    /**
     * The map that was generated containing local offline data such as tile caches and local geodatabases.
     */
    public val offlineMap: ArcGISMap
        get() {
            if (!::_offlineMap.isInitialized) {
                // As with the package, `!!` throws when the core result has no map, and nothing is
                // cached in that case.
                _offlineMap = ArcGISMap.Factory.convertToPublic(coreDownloadPreplannedOfflineMapResult.offlineMap)!!
            }
            return _offlineMap
        }

    /**
     * Contains a collection of [FeatureTable] objects for tables that have errors in downloaded features
     * and any associated attachments or other files. The collection is of FeatureTable to [Throwable]
     * pairs, where the FeatureTable is the offline map table and the Throwable is the error for that table.
     */
    public val tableErrors: Map<FeatureTable, Throwable>
        get() {
            if (!::_tableErrors.isInitialized) {
                // Converted once, like layerErrors, and the same map is returned on every later
                // read.
                _tableErrors = coreDownloadPreplannedOfflineMapResult.tableErrors.convertToPublic()
            }
            return _tableErrors
        }

    /**
     * Each call wraps the core result in a new instance with empty caches.
     */
    internal object Factory : WrappingFactory<CoreDownloadPreplannedOfflineMapResult, DownloadPreplannedOfflineMapResult>(
        ::DownloadPreplannedOfflineMapResult
    )
}

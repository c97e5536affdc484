package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of synchronizing a layer or table of an offline map.
 */
public class OfflineMapSyncLayerResult internal constructor(
    internal val coreOfflineMapSyncLayerResult: CoreOfflineMapSyncLayerResult
) {
    /**
     * Gets the list of edit errors that occurred during sync.
     */
    public val editErrors: List<FeatureEditResult>
        get() = coreOfflineMapSyncLayerResult.editErrors.convertToPublic()

    /**
     * Only a non-null error is cached; while the core reports none, each access queries it again.
     */
    private var _error: Throwable? = null

    /**
     * The error that occurred during sync for a given layer.
     */
    public val error: Throwable?
        get() {
            if (_error == null) {
                _error = coreOfflineMapSyncLayerResult.error?.convertToPublic()
            }
            return _error
        }

    /** Returns true if the sync of the layer has errors.
     */
    public val hasErrors: Boolean get() = coreOfflineMapSyncLayerResult.hasErrors

    /**
     * Unlike the job and key factories, this factory has no cache step.
     */
    internal object Factory :
        WrappingFactory<CoreOfflineMapSyncLayerResult, OfflineMapSyncLayerResult>(
            ::OfflineMapSyncLayerResult
        )
}

package com.sytenix.tasks.geodatabase

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/** Results of a layer synchronization operation.
 *
 * The layer synchronization result gives access to feature edit results for a
 * floating geodatabase layer or table. These feature edit results are split
 * into results for edits made to the local geodatabase (upload edit results),
 * and those made to the server (download edit results). Both of these edit
 * results contain information on committed edits as well as any that failed.
 *
 */
public class SyncLayerResult internal constructor(internal val coreSyncLayerResult: CoreSyncLayerResult) {

    public object Factory : WrappingFactory<CoreSyncLayerResult, SyncLayerResult>(
        ::SyncLayerResult
    )

    /** The layer or table ID.
     * Null if no ID is available.
     */
    public val layerId: Long?
        get() = coreSyncLayerResult.layerId.let {
            /**
             * The core reports -1 when no ID exists. Only that value maps to null, so 0 and other
             * negatives pass through unchanged; for example, 7 stays 7.
             */
            if (it == -1L)
            null
            else it
        }

    /** The layer or table name.
     */
    public val tableName: String
        get() {
            return coreSyncLayerResult.tableName
        }

    /** The list of layer edit results.
     */
    public val editResults: List<FeatureEditResult>
        get() {
            // Converts the core edit results into a public list again on every access of this
            // property.
            return coreSyncLayerResult.editResults.convertToPublic()
        }

}

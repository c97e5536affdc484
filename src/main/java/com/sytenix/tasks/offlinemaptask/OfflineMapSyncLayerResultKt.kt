/*
 * Wraps a sync layer result's core object in a CoreElement, recomputed on every property read.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

internal val OfflineMapSyncLayerResult.coreElementForOfflineMapSyncLayerResult: CoreElement
    get() {
        return CoreElement.fromOfflineMapSyncLayerResult(this.coreOfflineMapSyncLayerResult)
    }

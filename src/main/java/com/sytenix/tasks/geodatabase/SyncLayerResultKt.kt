@file:JvmName("SyncLayerResultKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the Element version of this object [SyncLayerResult]
 */

public val SyncLayerResult.coreElementForSyncLayerResult: CoreElement
    get() {
        // Built from the wrapped core result each time this property is read.
        return CoreElement.fromSyncLayerResult(coreSyncLayerResult)
    }

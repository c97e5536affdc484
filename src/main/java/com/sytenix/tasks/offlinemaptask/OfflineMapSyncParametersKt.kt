package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * The [OfflineMapSyncParameters] object converted to a [CoreElement].
 */
internal val OfflineMapSyncParameters.coreElementForOfflineMapSyncParameters: CoreElement
    get() = CoreElement.fromOfflineMapSyncParameters(coreOfflineMapSyncParameters)

/*
 * Wraps a parameters key's core object in a CoreElement, recomputed on every property read.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

internal val OfflineMapParametersKey.coreElementForOfflineMapParametersKey: CoreElement
    get() {
        return CoreElement.fromOfflineMapParametersKey(this.coreOfflineMapParametersKey)
    }

@file:JvmName("SyncLayerOptionKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

/**
 * Gets the Element version of this object [SyncLayerOption]
 */

public val SyncLayerOption.coreElementForSyncLayerOption: CoreElement
    get() {
        // Built from the wrapped core object each time this property is read.
        return CoreElement.fromSyncLayerOption(coreSyncLayerOption)
    }

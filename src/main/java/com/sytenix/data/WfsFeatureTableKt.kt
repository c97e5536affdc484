@file:JvmName("WfsFeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element for this wfs feature table
 */
internal val WfsFeatureTable.coreElementForWfsFeatureTable: CoreElement
    get() {
        // Built from the core table on every read. Nothing is stored on the wrapper.
        return CoreElement.fromWFSFeatureTable(coreWfsFeatureTable)
    }

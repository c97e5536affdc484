@file:JvmName("TransportationNetworkDatasetKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element for this transportation network dataset
 */
internal val TransportationNetworkDataset.coreElementForTransportationNetworkDataset: CoreElement
    get() {
        // Built from the core dataset on every read. Nothing is stored on the wrapper.
        return CoreElement.fromTransportationNetworkDataset(coreTransportationNetworkDataset)
    }

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreLocationStatus

/**
 * How a [Stop] was placed on the network.
 */
public class LocationStatus internal constructor(internal val coreLocationStatus: CoreLocationStatus) {

    internal object Factory {
        fun convertToPublic(coreLocationStatus: CoreLocationStatus) = LocationStatus(coreLocationStatus)
    }
}

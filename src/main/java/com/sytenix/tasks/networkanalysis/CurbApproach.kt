package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreCurbApproach

/**
 * The side of a vehicle from which a [Stop] is approached or left.
 */
public class CurbApproach internal constructor(internal val coreCurbApproach: CoreCurbApproach) {

    internal object Factory {
        fun convertToPublic(coreCurbApproach: CoreCurbApproach) = CurbApproach(coreCurbApproach)
    }
}

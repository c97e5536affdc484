package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreElement

/**
* Provides access to the [CoreElement] of the [CoreGeotrigger].
*/
internal val Geotrigger.coreElementForGeotrigger: CoreElement
    get() {
        // Runs on every access, and the result is not stored.
        return CoreElement.fromGeotrigger(coreGeotrigger);
    }

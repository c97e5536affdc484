package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGeotrigger
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A condition that a geotrigger monitor checks against the locations of a feed.
 */
public class Geotrigger internal constructor(internal val coreGeotrigger: CoreGeotrigger) {
    internal object Factory : WrappingFactory<CoreGeotrigger, Geotrigger>(::Geotrigger)
}

/**
* Provides access to the [CoreElement] of the [CoreGeotrigger].
*/
internal val Geotrigger.coreElementForGeotrigger: CoreElement
    get() {
        // Runs on every access, and the result is not stored.
        return CoreElement.fromGeotrigger(coreGeotrigger);
    }

@file:JvmName("KmlTrackKt")

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] initialized from this [KmlTrack].
 */
internal val KmlTrack.coreElementForKmlTrack: CoreElement
    get() {
        // Builds a new CoreElement from the wrapped core track on every read. Nothing is cached.
        return CoreElement.fromKMLTrack(
            coreKmlTrack,
        )
    }

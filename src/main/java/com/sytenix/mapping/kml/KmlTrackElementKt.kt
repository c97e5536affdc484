@file:JvmName("KmlTrackElementKt")

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] initialized from this [KmlTrackElement].
 */
internal val KmlTrackElement.coreElementForKmlTrackElement: CoreElement
    get() {
        // Builds a new CoreElement from the wrapped core track element on every read. Nothing is
        // cached.
        return CoreElement.fromKMLTrackElement(
            coreKmlTrackElement,
        )
    }

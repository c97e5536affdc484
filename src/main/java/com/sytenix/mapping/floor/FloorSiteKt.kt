/*
 * Builds a CoreElement for a FloorSite from the core site it wraps.
 */
@file:JvmName("FloorSiteKt")

package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Element from floor site.
 */
internal val FloorSite.coreElementForFloorSite: CoreElement
    get() {
        return CoreElement.fromFloorSite(coreFloorSite)
    }

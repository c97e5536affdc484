@file:JvmName("OgcFeatureCollectionInfoKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * Returns an Element corresponding to this feature collection info.
 */
public val OgcFeatureCollectionInfo.coreElementForOgcFeatureCollectionInfo: CoreElement
    get() = CoreElement.fromOGCFeatureCollectionInfo(this.coreOgcFeatureCollectionInfo)

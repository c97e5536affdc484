package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property for the public [OgcFeatureCollectionTable] class. It creates a [CoreElement]
 * around the given [OgcFeatureCollectionTable].
 */
internal val OgcFeatureCollectionTable.coreElementForOgcFeatureCollectionTable: CoreElement
  get() = CoreElement.fromOGCFeatureCollectionTable(coreOgcFeatureCollectionTable)

/*
 * Each time it is read, this property converts a delta info's core object into a core element.
 */
@file:JvmName("GeodatabaseDeltaInfoKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

internal val GeodatabaseDeltaInfo.coreElementForGeodatabaseDeltaInfo: CoreElement
  get() = CoreElement.fromGeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo)

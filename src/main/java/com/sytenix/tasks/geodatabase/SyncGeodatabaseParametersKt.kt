/*
 * Each read converts the parameters' core object into a core element, and the property keeps no
 * cached copy.
 */
@file:JvmName("SyncGeodatabaseParametersKt")

package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement

internal val SyncGeodatabaseParameters.coreElementForSyncGeodatabaseParameters: CoreElement
  get() = CoreElement.fromSyncGeodatabaseParameters(coreSyncGeodatabaseParameters)

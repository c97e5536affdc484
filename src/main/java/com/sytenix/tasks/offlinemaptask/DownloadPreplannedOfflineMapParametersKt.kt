/*
 * Exposes a DownloadPreplannedOfflineMapParameters' core object as a CoreElement through a Kotlin
 * extension property.
 */
@file:JvmName("DownloadPreplannedOfflineMapParametersKt")

package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreElement

/**
 * Runs the core conversion on every read, and nothing is cached.
 */
public val DownloadPreplannedOfflineMapParameters.coreElementForDownloadPreplannedOfflineMapParameters: CoreElement
    get() = CoreElement.fromDownloadPreplannedOfflineMapParameters(coreDownloadPreplannedOfflineMapParameters)

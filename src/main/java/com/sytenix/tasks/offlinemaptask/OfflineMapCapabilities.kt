package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapCapabilities
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * What of a map can be taken offline with given [GenerateOfflineMapParameters].
 */
public class OfflineMapCapabilities private constructor(internal val coreOfflineMapCapabilities: CoreOfflineMapCapabilities) {

    internal object Factory : WrappingFactory<CoreOfflineMapCapabilities, OfflineMapCapabilities>(::OfflineMapCapabilities)
}

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreOfflineSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The settings a map gives for taking it offline.
 */
public class OfflineSettings internal constructor(internal val coreOfflineSettings: CoreOfflineSettings) {

    internal object Factory : WrappingFactory<CoreOfflineSettings, OfflineSettings>(::OfflineSettings)
}

@file:JvmName("WifiReadingKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [WifiReading] to a [CoreElement].
 */
internal val WifiReading.coreElementForWifiReading: CoreElement
    get() = CoreElement.fromWifiReading(this.coreWifiReading)

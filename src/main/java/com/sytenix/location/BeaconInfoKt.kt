@file:JvmName("BeaconInfoKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] holding this [BeaconInfo].
 */
internal val BeaconInfo.coreElementForBeaconInfo: CoreElement
    get() = CoreElement.fromBeaconInfo(coreBeaconInfo)

@file:JvmName("StopKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Creates a CoreElement from a Stop.
 */
internal val Stop.coreElementForStop: CoreElement
    get() = CoreElement.fromStop(this.coreStop)

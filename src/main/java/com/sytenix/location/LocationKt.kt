/*
 * Lets Location values be read as a CoreElement.
 */
@file:JvmName("LocationKt")

package com.sytenix.location

import com.sytenix.internal.jni.CoreElement

internal val Location.coreElementForLocation: CoreElement
    get() = CoreElement.fromLocation(coreLocation)

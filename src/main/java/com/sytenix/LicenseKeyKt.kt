/*
 * Converts license keys into a core vector by collecting each key's raw string, then building a
 * string-typed vector.
 */
@file:JvmName("LicenseKeyKt")

package com.sytenix

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreVector

public fun Iterable<LicenseKey>.toCoreVector(): CoreVector {
    val licenseKeys = map { key -> key.coreLicenseKey }
    // The STRING element type matches the plain key strings mapped above.
    return licenseKeys.createCoreVector(CoreElementType.STRING)
}

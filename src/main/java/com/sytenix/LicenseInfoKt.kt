@file:JvmName("LicenseInfoKt")

package com.sytenix

import com.sytenix.internal.jni.CoreElement

/**
 * Wraps the license info in a core element.
 */
internal val LicenseInfo.coreElementForLicenseInfo: CoreElement
    get() = CoreElement.fromLicenseInfo(coreLicenseInfo)

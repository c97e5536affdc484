package com.sytenix

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreExtensionLicense
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A licence for an extension of the runtime, as listed by [License.extensions].
 */
public class ExtensionLicense internal constructor(
    internal val coreExtensionLicense: CoreExtensionLicense
) {
    /**
     * Wraps a CoreExtensionLicense through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreExtensionLicense, ExtensionLicense>(::ExtensionLicense)

    /**
     * The name of the extension.
     */
    public val name: String
        get() = coreExtensionLicense.name ?: ""

    /**
     * The status of the extension's licence.
     */
    public val licenseStatus: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreExtensionLicense.licenseStatus)

    /**
     * When the extension's licence expires, or null when the core gives no expiry.
     */
    public val expiry: Instant?
        get() = coreExtensionLicense.expiry?.instant

    /**
     * True if the extension's licence never expires.
     */
    public val isPermanent: Boolean
        get() = coreExtensionLicense.isPermanent

    override fun toString(): String = "ExtensionLicense(name=$name, licenseStatus=$licenseStatus)"
}

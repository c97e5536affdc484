package com.sytenix

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreLicense
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Provides status and settings licensed to this instance of the runtime.
 */
public class License internal constructor(
    internal val coreLicense: CoreLicense
) {
    /**
     * Builds a License around a CoreLicense through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreLicense, License>(::License)

    /**
     * Holds the converted expiry after its first read, so later reads skip the core call. Nothing
     * locks it, so two threads reading it for the first time may each convert it. The other
     * properties are read from the core on every access.
     */
    private var _expiry: Instant? = null

    /**
     * Gets when the license expires.
     */
    public val expiry: Instant
        get() = _expiry ?: coreLicense.expiry.instant.also { _expiry = it }

    /**
     * Gets a list of each [ExtensionLicense] that can be enabled with the runtime's license.
     */
    public val extensions: List<ExtensionLicense>
        get() = coreLicense.extensions.convertToPublic()

    /**
     * Gets the license level that is used by the current instance to set available runtime
     * capabilities.
     */
    public val level: LicenseLevel
        get() = LicenseLevel.Factory.convertToPublic(coreLicense.licenseLevel)

    /**
     * Gets the current status of the license.
     */
    public val status: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicense.licenseStatus)

    /**
     * Gets the type of the license.
     */
    public val type: LicenseType
        get() = LicenseType.Factory.convertToPublic(coreLicense.licenseType)

    /**
     * Returns true if the license is perpetual.
     */
    public val isPermanent: Boolean
        get() = coreLicense.isPermanent
}

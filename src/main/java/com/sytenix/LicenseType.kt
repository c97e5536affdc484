package com.sytenix

import com.sytenix.internal.jni.CoreLicenseType

/**
 * The license types used to describe the license.
 */
public sealed class LicenseType(internal val coreLicenseType: CoreLicenseType) {
    /**
     * The license type is Developer.
     */
    public object Developer : LicenseType(CoreLicenseType.DEVELOPER)

    /**
     * The license type is a license key.
     */
    public object LicenseKey : LicenseType(CoreLicenseType.LICENSEKEY)

    /**
     * The license type is Named User.
     */
    public object NamedUser : LicenseType(CoreLicenseType.NAMEDUSER)

    internal object Factory {
        /**
         * Each core type maps to one singleton. Any unlisted core value falls through to the else
         * branch and throws IllegalArgumentException.
         */
        fun convertToPublic(coreLicenseType: CoreLicenseType): LicenseType = when (coreLicenseType) {
            CoreLicenseType.DEVELOPER -> Developer
            CoreLicenseType.NAMEDUSER -> NamedUser
            CoreLicenseType.LICENSEKEY -> LicenseKey
            else -> throw IllegalArgumentException("Could not convert internal CoreLicenseType enum value to public type.")
        }
    }
}

package com.sytenix

import com.sytenix.internal.jni.CoreLicenseStatus

/**
 * The statuses used to describe the license.
 */
public sealed class LicenseStatus(
    internal val coreLicenseStatus: CoreLicenseStatus
) {
    /**
     * The license has expired.
     */
    public object Expired : LicenseStatus(CoreLicenseStatus.EXPIRED)

    /**
     * The license is not valid.
     */
    public object Invalid : LicenseStatus(CoreLicenseStatus.INVALID)

    /**
     * A login is required to validate the license.
     */
    public object LoginRequired : LicenseStatus(CoreLicenseStatus.LOGINREQUIRED)

    /**
     * The license is valid.
     */
    public object Valid : LicenseStatus(CoreLicenseStatus.VALID)

    internal object Factory {
        /**
         * Each core status maps to one singleton, so callers can compare results with ==.
         */
        fun convertToPublic(coreLicenseStatus: CoreLicenseStatus): LicenseStatus = when (coreLicenseStatus) {
            CoreLicenseStatus.INVALID -> Invalid
            CoreLicenseStatus.EXPIRED -> Expired
            CoreLicenseStatus.LOGINREQUIRED -> LoginRequired
            // Any core status not listed throws IllegalArgumentException. A new status needs an
            // object and a branch here.
            CoreLicenseStatus.VALID -> Valid
            else -> throw IllegalArgumentException("Could not convert internal CoreLicenseStatus enum value to public type.")
        }
    }
}

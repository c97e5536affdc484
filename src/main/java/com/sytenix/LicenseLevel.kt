package com.sytenix

import com.sytenix.internal.jni.CoreLicenseLevel

/**
 * The levels on the commercial ArcGIS Runtime licensing hierarchy.
 */
public sealed class LicenseLevel(
    internal val coreLicenseLevel: CoreLicenseLevel,
) {
    /**
     * Allows access to functionality involving advanced capabilities, the highest level on the
     * hierarchy.
     */
    public object Advanced : LicenseLevel(CoreLicenseLevel.ADVANCED)

    /**
     * Allows access to certain functionality, but excludes various editing, analysis, printing, and
     * other advanced capabilities.
     */
    public object Basic : LicenseLevel(CoreLicenseLevel.BASIC)

    /**
     * Allows full access to functionalities and capabilities for development purposes only.
     */
    public object Developer : LicenseLevel(CoreLicenseLevel.DEVELOPER)

    /**
     * Allows access to Lite functionalities and capabilities only.
     */
    public object Lite : LicenseLevel(CoreLicenseLevel.LITE)

    /**
     * Allows access to functionality involving standard editing, analysis, printing, and other
     * capabilities.
     */
    public object Standard : LicenseLevel(CoreLicenseLevel.STANDARD)

    internal object Factory {
        /**
         * Each core level maps to exactly one public object, so the same level always gives the
         * same instance.
         */
        fun convertToPublic(coreLicenseLevel: CoreLicenseLevel): LicenseLevel = when (coreLicenseLevel) {
            CoreLicenseLevel.DEVELOPER -> Developer
            CoreLicenseLevel.LITE -> Lite
            CoreLicenseLevel.BASIC -> Basic
            CoreLicenseLevel.STANDARD -> Standard
            // Any core level without a branch here throws IllegalArgumentException. A new core
            // level needs both an object and a branch.
            CoreLicenseLevel.ADVANCED -> Advanced
            else -> throw IllegalArgumentException("Could not convert internal CoreLicenseLevel enum value to public type.")
        }
    }
}

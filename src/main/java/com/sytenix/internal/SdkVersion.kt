package com.sytenix.internal

/**
 * The SDK version specifying the major, minor and patch versions, as well as
 * the beta build number, if applicable.
 *
 * @param major the SDK major version.
 * @param minor the SDK minor version.
 * @param patch the SDK patch version.
 * @param betaVersion the beta version for the SDK, if applicable.
 *
 * @property major the SDK major version.
 * @property minor the SDK minor version.
 * @property patch the SDK patch version.
 * @property betaVersion the beta version for the SDK, if applicable. This property is null for non-beta releases.
 */
public data class SdkVersion internal constructor(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val betaVersion: Int? = null,
) {
    init {
        require(major >= 0) { "major value must not be negative." }
        require(minor >= 0) { "minor value must not be negative." }
        require(patch >= 0) { "patch value must not be negative." }
        require(betaVersion == null || betaVersion >= 0) { "beta version value must be null or non-negative." }
    }

    /**
     * Returns a string of the full SDK version formatted 'major.minor.patch', or 'major.minor.patch-betaXX' for
     * versions with the beta designation (versions with a non-null betaVersion field).
     */
    public override fun toString(): String {
        // check if beta version
        return if (betaVersion != null) {
            // convert to 2 digit number and prepend a 0 if the value is under 10
            val formattedBetaVersion = betaVersion.toString().let { if (it.length == 1) "0$it" else it }
            "$major.$minor.$patch-beta$formattedBetaVersion"
        } else {
            "$major.$minor.$patch"
        }
    }

    internal companion object {
        /**
         * Returns an [SdkVersion] from the version string or null if unable to parse
         * the version string successfully.
         *
         * @param versionString the version string to parse.
         */
        internal fun fromVersionString(versionString: String): SdkVersion? {
            // split the version string by the hyphen to get the main version and the beta number if applicable
            val parts = versionString.split("-")
            if (parts.isEmpty()) {
                return null
            }
            // try to match the main version with a regex
            val mainVersionPattern = """(\d+)\.(\d+)(\.(\d+))?""".toRegex()
            // find, not a whole-string match, so surrounding text is tolerated: "v200.4.0" parses,
            // and "200.4" gets patch 0.
            val mainVersionMatch = mainVersionPattern.find(parts[0]) ?: return null

            // get the groups from the match
            val (major, minor) = mainVersionMatch.groupValues.subList(1, 3).map { it.toIntOrNull() }
            // major and minor are required
            if (major == null || minor == null) {
                // toIntOrNull yields null when a run of digits exceeds the Int range, so an
                // overflowing major or minor makes the whole parse fail.
                return null
            }

            // if the version string has the patch version, it will be captured in the fourth group
            val patch = mainVersionMatch.groupValues[4].let { if (it.isEmpty()) null else it.toIntOrNull() } ?: 0

            // check if the version string is a beta version by matching the regex
            val betaVersionPattern = """beta(\d?\d)""".toRegex()
            // Only the first hyphen suffix is used: map keeps a null for a non-matching part, and
            // firstOrNull returns that null, so "1.2.3-rc-beta1" has no beta. The regex takes at
            // most two digits, so "beta123" gives 12.
            val betaVersionMatch = parts.drop(1).map { betaVersionPattern.find(it) }.firstOrNull()
            val betaNumber = betaVersionMatch?.let { it.groupValues[1].toIntOrNull() }
            // "200.4.0-beta3" gives SdkVersion(200, 4, 0, 3), which toString prints as
            // "200.4.0-beta03".
            return try {
                SdkVersion(major, minor, patch, betaNumber)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}

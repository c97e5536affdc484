package com.sytenix.internal

import android.os.Build
import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseLevel
import java.util.Locale

internal object UserAgent {

    // user agent format: <product name>/<sdk version> (<system name> <system version>; <CPU Architecture>; <device name>)
    override fun toString(): String {
        val userAgentBuilder = StringBuilder(
            "$SYTENIX_NAME/$sdkVersion (Android " +
                    "$osVersion; $cpuArchitecture; $deviceName"
        )
        // Closes the parenthesised system section. The license level is read on every call, so a
        // license change shows up in the next string.
        if (isDeveloperMode) userAgentBuilder.append("; devmode)") else userAgentBuilder.append(")")

        // additional info takes precedence over the referer app id
        if (additionalInfo.isNotEmpty()) {
            userAgentBuilder.append(" $additionalInfo")
        } else if (ArcGISEnvironment.authenticationManager.refererAppId.isNotEmpty()) {
            userAgentBuilder.append(" ${ArcGISEnvironment.authenticationManager.refererAppId}")
        }

        return userAgentBuilder.toString()
    }

    private const val SYTENIX_NAME = "SyteNix-Kotlin"

    private val sdkVersion: SdkVersion

    /**
     * The SDK version is captured once, when the object is first used.
     */
    init {
        sdkVersion = ArcGISEnvironment.sdkVersion
    }

    /**
     * Gets the name of the user's device.
     */
    val deviceName: String by lazy {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // A model that already starts with the manufacturer is returned unchanged, keeping its
        // case and spaces. Otherwise "Acme" with "X 1" becomes "ACME-X-1".
        if (model != null && model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer-$model".replace(' ', '-').uppercase(Locale.ENGLISH)
        }
    }

    /**
     * Gets the user's current OS version. It returns reformatted version for major/minor only (x.y)
     */
    val osVersion: String by lazy {
        // "13.1.2" becomes "13.1" and "14" becomes "14.0".
        val components = Build.VERSION.RELEASE.split(".").toTypedArray()
        if (components.size > 1) {
            "${components[0]}.${components[1]}" // full version x.y.z
        } else {
            "${components[0]}.0" // in case minor version is forgotten, append .0
        }
    }

    /**
     * Gets the user's current CPU architecture.
     */
    val cpuArchitecture: String by lazy {
        // Only the first, most preferred ABI is reported.
        Build.SUPPORTED_ABIS[0]
    }

    /**
     * Additional info appended to the user agent string. When set, it is used in place of the
     * referer app id of the authentication manager.
     */
    private var additionalInfo: String = ""

    internal fun setAdditionalInfo(info: String) {
        additionalInfo = info
    }

    private val isDeveloperMode get() = ArcGISEnvironment.license.level == LicenseLevel.Developer
}

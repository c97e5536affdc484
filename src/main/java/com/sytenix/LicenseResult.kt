package com.sytenix

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLicenseResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Result that specifies the resulting [licenseStatus] and the individual status for requested extensions.
 * Extensions that were not requested do not appear in the [extensionsStatus] collection.
 */
public class LicenseResult internal constructor(
    internal val coreLicenseResult: CoreLicenseResult
) {
    /**
     * Wraps a CoreLicenseResult through the internal constructor.
     */
    public object Factory :
        WrappingFactory<CoreLicenseResult, LicenseResult>(::LicenseResult)

    /**
     * The extension map is converted on first read and cached. It holds only the extensions that
     * were requested.
     */
    private var _extensionsStatus: MutableDictionaryImpl<String, LicenseStatus>? = null

    /**
     * The result of an extension request.
     */
    public val extensionsStatus: Map<String, LicenseStatus>
        get() = _extensionsStatus ?: coreLicenseResult.extensionsStatus.convertToPublic<String, LicenseStatus>().also {
            _extensionsStatus = it
        }

    /**
     * The result of a license initialization request
     */
    public val licenseStatus: LicenseStatus
        get() = LicenseStatus.Factory.convertToPublic(coreLicenseResult.licenseStatus)
}

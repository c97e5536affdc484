package com.sytenix

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLicenseInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Provides requested extensions and settings for Runtime Lite licensing.
 */
public class LicenseInfo internal constructor(
    internal val coreLicenseInfo: CoreLicenseInfo
) : JsonSerializable by JsonSerializableImpl(coreLicenseInfo) {
    public companion object {
        /**
         * Returns an instance of [LicenseInfo] from a JSON string or null, if an unrecoverable
         * error occurs while trying to convert `json` to [LicenseInfo].
         */
        public fun fromJsonOrNull(json: String): LicenseInfo? {
            // Any Throwable, not just a parse error, becomes null here.
            return try {
                // The JSON is parsed by the core, and the result is wrapped by Factory.
                Factory.convertToPublic(CoreLicenseInfo.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Wraps an existing CoreLicenseInfo, unlike the public constructor, which parses JSON.
     */
    public object Factory : WrappingFactory<CoreLicenseInfo, LicenseInfo>(::LicenseInfo)

    /**
     * Create an instance of [LicenseInfo] from a JSON string.
     */
    public constructor(portalInfoJson: String) : this(CoreLicenseInfo(portalInfoJson))

    /**
     * Filled on first access and reused after that. Entries go through JsonNullElementConverter
     * when they come from the core.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Gets the unknown entries within the license info JSON.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson ?: coreLicenseInfo.unknownJSON.convertToPublic<String, Any>(JsonNullElementConverter()).also {
            // Later calls return this map even if the core data changes.
            _unknownJson = it
        }

    /**
     * Cached on its own, apart from the unknown entries, using the same first-read pattern.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Gets the unsupported entries within the license info JSON.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: coreLicenseInfo.unsupportedJSON.convertToPublic<String, Any>(JsonNullElementConverter()).also {
            _unsupportedJson = it
        }
}

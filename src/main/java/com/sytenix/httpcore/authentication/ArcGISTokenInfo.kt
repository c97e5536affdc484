package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreArcGISTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * The information contained in an ArcGIS access token.
 */
public class ArcGISTokenInfo internal constructor(
    internal val coreArcGISTokenInfo: CoreArcGISTokenInfo
) {

    /** The access token. */
    internal val accessToken: String
        get() = coreArcGISTokenInfo.accessToken

    private lateinit var _expirationDate: Instant
    /** The access token expiration date and time in UTC. */
    internal val expirationDate: Instant
        get() {
            // The core date is converted to an Instant only on first read and reused after that.
            if (!::_expirationDate.isInitialized) {
                _expirationDate = coreArcGISTokenInfo.expirationDate.instant
            }
            return _expirationDate
        }

    /** The ID token. */
    internal val idToken: String
        get() = coreArcGISTokenInfo.idToken

    private var _idTokenExpirationDate: Instant? = null
    /** The ID token expiration date and time in UTC. */
    internal val idTokenExpirationDate: Instant?
        get() = _idTokenExpirationDate ?: coreArcGISTokenInfo.idTokenExpirationDate?.instant.also {
            _idTokenExpirationDate = it
        }

    /**
     * Returns whether the token is expired.
     */
    public val isExpired: Boolean
        get() = coreArcGISTokenInfo.isExpired

    /** Indicates if the token requires requests to be sent over SSL. */
    internal val isSslRequired: Boolean
        get() = coreArcGISTokenInfo.isSSLRequired

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is ArcGISTokenInfo) {
            // Equality follows the wrapped core object, not wrapper identity.
            coreArcGISTokenInfo == other.coreArcGISTokenInfo
        } else false
    }

    override fun hashCode(): Int {
        // The core hash is narrowed to Int with toInt(), which drops its high bits.
        return coreArcGISTokenInfo.hash().toInt()
    }

    internal object Factory : WrappingFactory<CoreArcGISTokenInfo, ArcGISTokenInfo>(
        ::ArcGISTokenInfo
    )
}

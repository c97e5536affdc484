package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTokenInfo
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents information about the token.
 */
public class TokenInfo(internal val coreTokenInfo: CoreTokenInfo) {

    /**
     * Creates a TokenInfo from the access token, the expiration date of the token, and a
     * boolean indicating whether the resource requires SSL.
     *
     * @param accessToken The token value.
     * @param expirationDate The expiration date.
     * @param isSslRequired A boolean indicating whether the endpoint requires SSL.
     */
    public constructor(
        accessToken: String,
        expirationDate: Instant,
        isSslRequired: Boolean
    ) : this(CoreTokenInfo(accessToken, expirationDate.coreDateTime, isSslRequired)) {
        // Keeps the caller's Instant so that expirationDate returns it without converting the core
        // date back.
        _expirationDate = expirationDate
    }

    /**
     * This field stays uninitialized when built from a CoreTokenInfo alone, and expirationDate
     * then fills it on first read.
     */
    private lateinit var _expirationDate: Instant

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TokenInfo) {
            // Equality depends only on the core objects, matching hashCode, which also comes from
            // the core object.
            this.coreTokenInfo == other.coreTokenInfo
        } else {
            false
        }
    }

    /**
     * The access token.
     */
    public val accessToken: String
        get() = coreTokenInfo.accessToken

    /**
     * The expiration date of token.
     */
    public val expirationDate: Instant
        get() {
            // The first read converts the core date once and later reads reuse the stored Instant.
            if (!::_expirationDate.isInitialized) {
                _expirationDate = coreTokenInfo.expirationDate.instant
            }
            return _expirationDate
        }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int = coreTokenInfo.hash().toInt()

    /**
     * Returns true if the token has expired.
     */
    internal fun isExpired(): Boolean = coreTokenInfo.isExpired

    /**
     * True if SSL is required.
     */
    public val isSslRequired: Boolean
        get() = coreTokenInfo.isSSLRequired

    internal object Factory: WrappingFactory<CoreTokenInfo, TokenInfo>(::TokenInfo)
}

/**
 * Gets the underlying CoreTokenInfo as a CoreElement
 */
public val TokenInfo.coreElementForTokenInfo: CoreElement
    get() = CoreElement.fromTokenInfo(coreTokenInfo)

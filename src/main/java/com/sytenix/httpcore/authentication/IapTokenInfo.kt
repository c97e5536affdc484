package com.sytenix.httpcore.authentication

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreIAPTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Stores the authentication information retrieved during successful IAP sign in.
 */
public class IapTokenInfo internal constructor(
    internal val coreIapTokenInfo: CoreIAPTokenInfo
) {
    /**
     * Caches the converted Instant. The first read of expirationDate converts the core value, and
     * later reads return this cached copy.
     */
    private var _expirationDate: Instant? = null

    /**
     * Gets the date and time of access token expiration, filled for IAP workflow.
     */
    public val expirationDate: Instant
        get() = _expirationDate
            ?: coreIapTokenInfo.expirationDate.instant.also {
                _expirationDate = it
            }

    /**
     * The same caching as for expirationDate. The first read of idTokenExpirationDate converts the
     * core value, and later reads reuse it.
     */
    private var _idTokenExpirationDate: Instant? = null

    /**
     * Gets the date and time of identity token expiration, filled only for IAP workflow.
     */
    public val idTokenExpirationDate: Instant
        get() =  _idTokenExpirationDate
            ?: coreIapTokenInfo.idTokenExpirationDate.instant.also{
                _idTokenExpirationDate = it
            }

    /**
     * Gets the access token for this token info, filled only for IAP workflow.
     */
    public val accessToken: String
        get() = coreIapTokenInfo.accessToken

    /**
     * Gets the identity token for this token info, filled only for IAP workflow.
     */
    public val idToken: String
        get() = coreIapTokenInfo.idToken

    /**
     * Gets the refresh token for this token info, filled only for IAP workflow.
     */
    public val refreshToken: String
        get() = coreIapTokenInfo.refreshToken

    /**
     * Gets the token type, filled only for IAP workflow.
     */
    public val tokenType: String
        get() = coreIapTokenInfo.tokenType

    /**
     * Gets the scope for this token info which is a collection of declarations of access privileges.
     */
    public val scopes: List<String?>
        get() = coreIapTokenInfo.scopes.convertToPublic()

    /**
     * Two wrappers are equal when their wrapped core token infos are equal, even if they are
     * different wrapper instances.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is IapTokenInfo) {
            coreIapTokenInfo == other.coreIapTokenInfo
        } else {
            false
        }
    }

    /**
     * The hash comes from the wrapped core object, the same object equals compares. toInt()
     * narrows the core hash to an Int.
     */
    override fun hashCode(): Int = coreIapTokenInfo.hash().toInt()

    /**
     * Builds IapTokenInfo wrappers around CoreIAPTokenInfo instances by calling the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreIAPTokenInfo, IapTokenInfo>(creator = ::IapTokenInfo)
}

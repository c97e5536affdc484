package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * Represents a token to access a secured ArcGIS resource.
 *
 * @property tokenExpirationInterval The interval before the token expires, or `null` if the
 * underlying value is not positive.
 * @param addToCache If true, this class wrapper is saved into the cache for the corresponding
 * CoreTokenCredential.
 * @property coreTokenCredential the core TokenCredential
 */
public class TokenCredential internal constructor(
    internal val coreTokenCredential: CoreTokenCredential,
    addToCache: Boolean
) :
    ArcGISCredential(coreTokenCredential) {

    /**
     * When addToCache is false the wrapper is built without being registered with Factory against
     * coreTokenCredential.
     */
    init {
        if (addToCache) {
            Factory.cache(coreTokenCredential, this)
        }
    }

    /**
     * A zero or negative core interval is reported as null; for example, 0 or -1 gives null and 60
     * gives 60.
     */
    public val tokenExpirationInterval: Int?
        get() =
            if (coreTokenCredential.tokenExpirationInterval <= 0) null
            else coreTokenCredential.tokenExpirationInterval

    /**
     * Gets the token information of this credential.
     */
    public suspend fun getTokenInfo(): Result<TokenInfo> = runCatching {
        // A null conversion at either !! throws NullPointerException, which runCatching returns as
        // a failure Result.
        CoreTaskWrapper.Factory.convertToPublic(coreTokenCredential.tokenInfoAsync)!!
            .await { coreElement -> TokenInfo.Factory.convertToPublic(coreElement.valueAsTokenInfo)!! }
    }.also { result ->
        // cancellation is rethrown instead of being returned as a failure
        val exception = result.exceptionOrNull()
        // Without this rethrow, cancelling the calling coroutine would come back as an ordinary
        // failure and the coroutine would not stop.
        if (exception is CancellationException) throw exception
    }

    public companion object {
        /**
         * Creates a [TokenCredential] for a token-secured ArcGIS service element. Use coroutines to
         * avoid blocking the calling thread.
         *
         * @param url The Uniform Resource Locator (URL) that points to a token secured ArcGIS
         * service element.
         * @param username The username to use to acquire the token.
         * @param password The password to use to acquire the token.
         * @param tokenExpirationInterval The requested interval before the token expires. Negative
         * values are treated as 0, and null is passed as 0.
         */
        public suspend fun create(
            url: String,
            username: String,
            password: String,
            tokenExpirationInterval: Int? = null,
        ): Result<TokenCredential> = runCatching {
            // The core call always gets a non-negative interval: null becomes 0, -5 becomes 0 and
            // 30 stays 30.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreTokenCredential.createAsync(
                    url, username, password, tokenExpirationInterval?.coerceAtLeast(0) ?: 0
                )
            )!!.await { coreElement ->
                Factory.convertToPublic(coreElement.valueAsTokenCredential)!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            // This rethrow has the same purpose as in getTokenInfo, so cancellation propagates and
            // is not wrapped in the Result.
            if (exception is CancellationException) throw exception
        }

        /**
         * Creates a [TokenCredential] for the given resource. Use coroutines to avoid blocking the
         * calling thread.
         *
         * @param url The URL pointing to any protected resource requiring authentication.
         * @param username The username to use to acquire the token.
         * @param tokenExpirationInterval The requested interval before the token expires. Negative
         * values are treated as 0, and null is passed as 0.
         */
        public suspend fun createNetworkSecured(
            url: String,
            username: String,
            tokenExpirationInterval: Int? = null
        ): Result<TokenCredential> = runCatching {
            // The interval is clamped the same way as in create, so null or negative values reach
            // the core as 0.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreTokenCredential.createNetworkSecuredAsync(
                    url, username, tokenExpirationInterval?.coerceAtLeast(0) ?: 0
                )
            )!!.await { coreElement ->
                Factory.convertToPublic(coreElement.valueAsTokenCredential)!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }

        /**
         * Creates a [TokenCredential] for the given challenge. Use coroutines to avoid blocking
         * the calling thread.
         *
         * @param challenge The ArcGISAuthenticationChallenge to use for credential creation.
         * @param username The username to use to acquire the token.
         * @param password The password to use to acquire the token.
         * @param tokenExpirationInterval The requested interval before the token expires. Negative
         * values are treated as 0, and null is passed as 0.
         */
        public suspend fun createWithChallenge(
            challenge: ArcGISAuthenticationChallenge,
            username: String,
            password: String,
            tokenExpirationInterval: Int? = null
        ): Result<TokenCredential> = runCatching {
            // The core challenge object is passed through unchanged, and the interval is clamped
            // the same way as in create.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreTokenCredential.createWithChallengeAsync(
                    challenge.coreArcGISAuthenticationChallenge,
                    username,
                    password,
                    tokenExpirationInterval?.coerceAtLeast(0) ?: 0
                )
            )!!.await { coreElement ->
                Factory.convertToPublic(coreElement.valueAsTokenCredential)!!
            }
        }.also { result ->
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * TokenCredential wrappers are produced through this factory from CoreTokenCredential values,
     * as in the three create functions.
     */
    internal object Factory: WrapperCachingFactory<CoreTokenCredential, TokenCredential>(::TokenCredential)
}

/**
 * Gets the underlying CoreTokenCredential as a CoreElement
 */
public val TokenCredential.coreElementForTokenCredential: CoreElement
    get() = CoreElement.fromTokenCredential(coreTokenCredential)

package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * An OAuthUserCredential instance represents a user's authorization to access portal resources
 * via their account, obtained through an OAuth login as specified by an `OAuthUserConfiguration`.
 */
public class OAuthUserCredential internal constructor(
    internal val coreOAuthUserCredential: CoreOAuthUserCredential,
    addToCache: Boolean
) : ArcGISCredential(coreOAuthUserCredential) {

    /**
     * When addToCache is true, this wrapper is registered with Factory against its core credential
     * before any property is read.
     */
    init {
        if (addToCache) {
            Factory.cache(coreOAuthUserCredential, this)
        }
    }

    /**
     * The authorization code from OAuth 2.0.
     */
    public val authorizationCode: String get() = coreOAuthUserCredential.authorizationCode

    /**
     * The configuration object used to create this credential.
     */
    public val configuration: OAuthUserConfiguration
        get() = _configuration ?: (OAuthUserConfiguration.Factory.convertToPublic(coreOAuthUserCredential.configuration)!!
            .also { _configuration = it })

    /**
     * Holds the converted configuration after the first read, so the core configuration is
     * converted only once. There is no locking, so concurrent first reads may each convert it.
     */
    private var _configuration: OAuthUserConfiguration? = null

    /**
     * Obtains the [OAuthUserTokenInfo] of this credential.
     *
     * @return a [Result] containing an [OAuthUserTokenInfo] or the failure
     * @see OAuthUserTokenInfo
     */
    public suspend fun getTokenInfo(): Result<OAuthUserTokenInfo> = runCatching {
        // runCatching would also catch coroutine cancellation. onFailure rethrows
        // CancellationException so cancellation propagates instead of coming back as a failed
        // Result. A null from either !! becomes a NullPointerException inside the failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreOAuthUserCredential.tokenInfoAsync)!!.await { e ->
            OAuthUserTokenInfo.Factory.convertToPublic(e.valueAsOAuthUserTokenInfo)!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Revokes the token of this credential.
     */
    public suspend fun revokeToken(): Result<Unit> = runCatching {
        // Each call starts a new revoke task. Success carries Unit, and cancellation is rethrown
        // as in getTokenInfo.
        CoreTaskWrapper.Factory.convertToPublic(coreOAuthUserCredential.revokeTokenAsync())!!
            .await()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * create wraps startSignIn and configuration in an OAuthUserSignIn.Bundle, which becomes the
     * login context.
     */
    public companion object {
        /**
         * Creates an [OAuthUserCredential] asynchronously as specified by the [configuration]
         * parameter.
         *
         * @param configuration an [OAuthUserConfiguration] object.
         * @param startSignIn a function that is called to show the login page to the user
         * @return a [Result] containing an [OAuthUserCredential] or the failure
         */
        public suspend fun create(
            configuration: OAuthUserConfiguration,
            startSignIn: (OAuthUserSignIn) -> Unit
        ): Result<OAuthUserCredential> =
            createWithLoginContext(configuration, OAuthUserSignIn.Bundle(configuration, startSignIn))

        /**
         * Creates an OAuthUserCredential asynchronously as specified by [configuration], using
         * [loginContext] for the login.
         *
         * @param configuration an [OAuthUserConfiguration] object.
         * @param loginContext a platform specific object used for the login
         * @return a [Result] containing an [OAuthUserCredential] or the failure
         */
        internal suspend fun createWithLoginContext(
            configuration: OAuthUserConfiguration,
            loginContext: Any
        ): Result<OAuthUserCredential> = runCatching {
            // loginContext is passed to the core untyped, so its platform type is not checked
            // here.
            CoreTaskWrapper.Factory.convertToPublic(
                CoreOAuthUserCredential.createWithLoginContextAsync(
                    configuration.coreOAuthUserConfiguration,
                    loginContext
                )
            )!!
                .await { e ->
                    val coreOAuthUserCredential = e.valueAsOAuthUserCredential
                    // The wrapper comes from Factory rather than the constructor, so it is created
                    // the way the caching factory creates it.
                    Factory.convertToPublic(coreOAuthUserCredential)!!
                }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Built from the two-argument constructor, so Factory decides whether a new wrapper is added
     * to the cache.
     */
    public object Factory :
        WrapperCachingFactory<CoreOAuthUserCredential, OAuthUserCredential>(::OAuthUserCredential)
}

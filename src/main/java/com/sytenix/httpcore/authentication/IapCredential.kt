package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreIAPCredential
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * A credential used to represent an identity through in-app authorization server token request.
 */
public class IapCredential internal constructor(
    internal val coreIapCredential: CoreIAPCredential,
    addToCache: Boolean,
) : ArcGISCredential(coreIapCredential) {
    /**
     * Filled on the first read of configuration. Later reads return this wrapper without
     * converting the core configuration again.
     */
    private var _configuration: IapConfiguration? = null

    /**
     * The login configuration obtained from the ArcGIS Portal's server side app registration.
     */
    public val configuration: IapConfiguration
        get() = _configuration ?: IapConfiguration.Factory.convertToPublic(
            coreIapCredential.configuration
        )!!.also { _configuration = it }

    /**
     * The authorization code that is used to obtain access and refresh tokens.
     */
    public val authorizationCode: String
        get() = coreIapCredential.authorizationCode

    /**
     * Registering the wrapper lets the factory return this instance for the same core credential
     * instead of building another one.
     */
    init {
        // This is skipped when addToCache is false, so that instance is not registered.
        if (addToCache) Factory.cache(coreIapCredential, this)
    }

    /**
     * Obtains the IAP credential's token metadata.
     *
     * @return a [Result] of either the [IapTokenInfo] or an exception.
     */
    public suspend fun getTokenInfo(): Result<IapTokenInfo> {
        // runCatching turns every throwable into a failure, including a null conversion caught by
        // the !! checks. Cancellation is the only exception pulled back out below.
        val result = runCatching {
            // The core task is wrapped and awaited. Its resulting element is then unpacked as
            // token info.
            CoreTaskWrapper.Factory.convertToPublic(coreIapCredential.tokenInfoAsync)!!.await { coreElement: CoreElement ->
                IapTokenInfo.Factory.convertToPublic(coreElement.valueAsIAPTokenInfo)!!
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Invalidates the credential by requesting in-app signout. Attempts to revoke the authorization
     * code at IAP server. Starts the browser sign out workflow to clear the IAP session.
     *
     * The [startSignOut] parameter is used to start signout for any [IapSignOut] requests that are
     * produced and defined by the [IapLogoutPrompt]. The sign out requests may
     * occur when this call is made to invalidate the credential or when the IAP session expires and
     * a new authorization code is required.
     *
     * @param startSignOut Called to start signout for any requests from the authentication challenge handler.
     * @return a [Result] containing `true` if the authorization code was successfully revoked and `false` otherwise.
     */
    public suspend fun invalidate(startSignOut: (signOut: IapSignOut) -> Unit): Result<Boolean> {
        // The configuration getter fills the cached wrapper if it is empty. The bundle pairs that
        // configuration with startSignOut so logout prompts produced later can reach the callback.
        val logoutContext = IapSignOut.Bundle(configuration, startSignOut)
        return invalidateWithLogoutContext(logoutContext)
    }

    /**
     * An internal overload of [invalidate] which
     * takes [logoutContext] as an input parameter that is later used to start signout for requests
     * produced by the [IapLogoutPrompt].
     */
    @Suppress("INVISIBLE_MEMBER")
    internal suspend fun invalidateWithLogoutContext(logoutContext: Any?): Result<Boolean> {
        // Any failure, including a null task or result conversion, becomes a failed Result rather
        // than a thrown error.
        val result = runCatching {
            // The core task resolves to a boolean element. That boolean is the revocation outcome,
            // not an error flag.
            CoreTaskWrapper.Factory.convertToPublic(
                coreIapCredential.invalidateWithLogoutContextAsync(logoutContext)
            )!!.await { coreElement: CoreElement ->
                coreElement.valueAsBool
            }
        }
        // Cancellation is propagated instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    /**
     * Factory used to create an instance of [IapCredential] asynchronously.
     */
    public companion object {

        /**
         * Requests in-app signin and creates a credential asynchronously using the provided [configuration].
         *
         * The [startSignIn] parameter is used to start signin for any [IapSignIn] requests that are
         * produced and defined by [configuration]'s app registration. The signin
         * requests may occur when this call is made to create a credential or when authorizing.
         *
         * @param configuration The OAuth configuration from ArcGIS Portal server's side app registration.
         * @param startSignIn Called to start signin for any signin requests from the authentication challenge handler.
         * @return a [Result] of either the [IapCredential] or an exception.
         */
        public suspend fun create(
            configuration: IapConfiguration,
            startSignIn: (signIn: IapSignIn) -> Unit
        ): Result<IapCredential> {
            // The bundle carries startSignIn together with the configuration. Sign-in requests
            // raised during creation or later authorization can call it.
            val loginContext = IapSignIn.Bundle(configuration, startSignIn)
            return createWithLoginContext(configuration, loginContext)
        }

        /**
         * An internal overload of [create] which
         * takes [loginContext] as an input parameter that is later used to start signin for requests
         * produced by the [IapLoginPrompt].
         */
        @Suppress("INVISIBLE_MEMBER")
        internal suspend fun createWithLoginContext(
            configuration: IapConfiguration,
            loginContext: Any?
        ): Result<IapCredential> {
            // Failures become a failed Result. Cancellation is rethrown below so the calling
            // coroutine still stops.
            val result = runCatching {
                // Conversion goes through Factory, so a core credential that already has a cached
                // wrapper yields that same instance.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreIAPCredential.createWithLoginContextAsync(
                        configuration.coreIapConfiguration,
                        loginContext
                    )
                )!!.await { coreElement: CoreElement ->
                    IapCredential.Factory.convertToPublic(coreElement.valueAsIAPCredential)!!
                }
            }
            // Cancellation is propagated instead of being returned as a failure.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            return result
        }
    }

    /**
     * The credential factory.
     */
    internal object Factory : WrapperCachingFactory<CoreIAPCredential, IapCredential>(
        ::IapCredential
    )
}

/**
 * Each read builds a new CoreElement around the same core credential.
 */
internal val IapCredential.coreElementForIapCredential: CoreElement
    get() = CoreElement.fromIAPCredential(coreIapCredential)

package com.sytenix.httpcore.authentication

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreArcGISAuthenticationChallenge
import com.sytenix.internal.jni.CoreAuthenticationManager
import com.sytenix.internal.jni.CoreIssuedChallengeCallbackListener
import com.sytenix.internal.jni.CoreOAuthUserLoginCallbackListener
import com.sytenix.internal.jni.CoreOAuthUserLoginPrompt
import com.sytenix.internal.jni.CoreOAuthUserLogoutCallbackListener
import com.sytenix.internal.jni.CoreOAuthUserLogoutPrompt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Manages the credential stores and the challenge handlers used for authentication.
 *
 * ArcGIS authentication challenges issued by the core are passed on to the
 * [arcGISAuthenticationChallengeHandler] through the authentication dispatcher, and OAuth user
 * login prompts as well as IAP login and logout prompts are passed on to the sign-in and
 * sign-out functions held in their context bundles.
 */
public class AuthenticationManager internal constructor(
    internal val coreAuthenticationManager: CoreAuthenticationManager
) {

    /**
     * Creates an instance of [AuthenticationManager].
     */
    public constructor() : this(CoreAuthenticationManager())

    /**
     * Provides a credentials store that the app can use to save credentials that will be used by
     * the API.
     */
    public var arcGISCredentialStore: ArcGISCredentialStore =
        ArcGISCredentialStore.Factory.convertToPublic(
            coreAuthenticationManager.arcGISCredentialStore
        )!!
        set(value) {
            // The wrapper is stored before the core store is replaced, so the getter returns the
            // same object the caller set.
            field = value
            // The core keeps its own reference, so this line keeps the core in step with the
            // Kotlin property.
            coreAuthenticationManager.arcGISCredentialStore = value.coreArcGISCredentialStore
        }

    /**
     * Provides a callback that is called to handle an ArcGIS authentication challenge.
     */
    public var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler?
        get() = ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.arcGISAuthenticationChallengeHandler
        set(value) {
            // The handler lives on the shared HTTP client's dispatcher, not on this instance, so
            // every AuthenticationManager reads and writes the same value.
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.arcGISAuthenticationChallengeHandler =
                value
        }

    /**
     * Provides a callback that is called to handle a Network authentication challenge.
     */
    public var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler?
        get() = ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkAuthenticationChallengeHandler
        set(value) {
            // This is shared through the environment's dispatcher in the same way as the ArcGIS
            // handler.
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkAuthenticationChallengeHandler =
                value
        }

    /**
     * Provides a credentials store that the app can use to save credentials that will be used by
     * the API.
     */
    public var networkCredentialStore: NetworkCredentialStore
        get() = ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkCredentialStore
        set(value) {
            // The store is held by the dispatcher, so replacing it here replaces it for every
            // reader of the dispatcher.
            ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.networkCredentialStore =
                value
        }

    /**
     * The referer application id held by the core authentication manager.
     */
    internal var refererAppId: String
        get() = coreAuthenticationManager.refererAppId
        set(value) {
            coreAuthenticationManager.refererAppId = value
        }

    /**
     * This is read from a static core call on every access, so it is not per-instance state.
     */
    internal val maxRequestRetryCount: Short
        get() = CoreAuthenticationManager.getRequestRetryCount()

    /**
     * The internal [MutableSharedFlow] that emits [ArcGISAuthenticationChallenge] when an authentication
     * challenge is issued.
     */
    private val _arcGISAuthenticationChallengeIssued =
        MutableSharedFlow<ArcGISAuthenticationChallenge>(
            // set the replay cache size to 0
            replay = 0,
            // set the extra buffer capacity to the maximum integer value to allow for an
            // unlimited number of challenges to be buffered
            extraBufferCapacity = Int.MAX_VALUE,
            // drop the oldest events if the extra buffer capacity is exceeded
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * With replay 0, a challenge emitted while no collector is subscribed is not kept. The very
     * large buffer lets tryEmit return without waiting on a slow collector.
     */
    private val arcGISAuthenticationChallengeIssued =
        _arcGISAuthenticationChallengeIssued.asSharedFlow()

    /**
     * The [CoreIssuedChallengeCallbackListener] that is registered when the [AuthenticationManager] is
     * instantiated. This is called to listen for any authentication challenges and adds them to
     * the shared flow to listen to via [arcGISAuthenticationChallengeIssued].
     */
    private val arcGISAuthenticationChallengeIssuedCallbackListener =
        CoreIssuedChallengeCallbackListener { issuedChallenge ->
            // add the challenge to the flow of challenges
            _arcGISAuthenticationChallengeIssued.tryEmit(
                ArcGISAuthenticationChallenge.Factory.convertToPublic(
                    issuedChallenge
                )!!
            )
        }

    /**
     * The internal [MutableSharedFlow] that emits [OAuthUserLoginPrompt] when an OAuth user login
     * prompt is issued.
     */
    private val _oAuthUserLogin = MutableSharedFlow<OAuthUserLoginPrompt>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This read-only view is collected in init. Only prompts whose context is an
     * OAuthUserSignIn.Bundle are emitted into it.
     */
    private val oAuthUserLogin = _oAuthUserLogin.asSharedFlow()

    /**
     * The [CoreOAuthUserLoginCallbackListener] that is registered when the [AuthenticationManager] is
     * instantiated. It converts the [CoreOAuthUserLoginPrompt] from the callback and adds it to the
     * shared flow matching the type of its context.
     */
    private val oAuthUserLoginCallbackListener =
        CoreOAuthUserLoginCallbackListener { coreOAuthUserLoginPrompt ->
            when (coreOAuthUserLoginPrompt.context) {
                // add the OAuthUserSignIn prompt to the flow of challenges
                is OAuthUserSignIn.Bundle -> _oAuthUserLogin.tryEmit(
                    OAuthUserLoginPrompt.Factory.convertToPublic(coreOAuthUserLoginPrompt)!!
                )

                // add the IapSignIn prompt to the flow of challenges
                is IapSignIn.Bundle -> _iapLoginPrompt.tryEmit(
                    IapLoginPrompt.createFromCore(coreOAuthUserLoginPrompt)
                )

                else ->
                    throw IllegalStateException(
                        "Unknown context type for OAuth user login prompt: ${coreOAuthUserLoginPrompt.context}"
                    )
            }
        }

    /**
     * The internal [MutableSharedFlow] that emits [IapLoginPrompt] when an IAP login prompt is issued.
     */
    private val _iapLoginPrompt = MutableSharedFlow<IapLoginPrompt>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Only prompts whose context is an IapSignIn.Bundle reach this flow, because the login
     * listener routes them by context type.
     */
    private val iapLoginPrompt = _iapLoginPrompt.asSharedFlow()

    /**
     * The internal [MutableSharedFlow] that emits [IapLogoutPrompt] when an IAP logout prompt is
     * issued.
     */
    private val _iapLogoutPrompt = MutableSharedFlow<IapLogoutPrompt>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Only prompts whose context is an IapSignOut.Bundle reach this flow. Any other logout context
     * throws inside the core callback.
     */
    private val iapLogoutPrompt = _iapLogoutPrompt.asSharedFlow()

    /**
     * The [CoreOAuthUserLogoutCallbackListener] that is registered when the [AuthenticationManager] is
     * instantiated.
     */
    private val coreOAuthUserLogoutCallbackListener =
        CoreOAuthUserLogoutCallbackListener { coreOAuthUserLogoutPrompt ->
            when (coreOAuthUserLogoutPrompt.context) {
                // add the IapSignOut prompt to the flow of logout prompts
                is IapSignOut.Bundle -> _iapLogoutPrompt.tryEmit(
                    IapLogoutPrompt.createFromCore(coreOAuthUserLogoutPrompt)
                )

                else ->
                    throw IllegalStateException(
                        "Unknown context type for OAuth user logout prompt: ${coreOAuthUserLogoutPrompt.context}"
                    )
            }
        }

    /**
     * The init block runs after all property initializers above it, so every flow a listener emits
     * into exists before the listener is registered.
     */
    init {
        // register the callback to listen for authentication challenges
        coreAuthenticationManager.setArcGISAuthenticationChallengeIssuedCallback(
            arcGISAuthenticationChallengeIssuedCallbackListener
        )
        // register the callback to listen for OAuth user login prompts
        coreAuthenticationManager.setOAuthUserLoginCallback(oAuthUserLoginCallbackListener)
        // register the callback to listen for IAP user logout prompts
        coreAuthenticationManager.setOAuthUserLogoutCallback(coreOAuthUserLogoutCallbackListener)
        // collect on the challenges flow
        ArcGISEnvironment.scope.launch {
            // pass the challenge on to be handled by the ArcGISAuthenticationChallengeHandler
            arcGISAuthenticationChallengeIssued.collect {
                // Challenges are handled one at a time, and the next one is taken only after this
                // call returns.
                ArcGISEnvironment.arcGISHttpClient.authenticationDispatcher.handleArcGISChallengeAsync(
                    it
                )
            }
        }
        // collect on the OAuthUserSignIn flow
        ArcGISEnvironment.scope.launch {
            // The cast matches the routing in the login listener. A different context type would
            // throw ClassCastException and end this collector.
            oAuthUserLogin.collect {
                // extract the bundle from the context
                val contextBundle = it.context as OAuthUserSignIn.Bundle
                // call the startSignIn function from within the bundle
                contextBundle.startSignIn(OAuthUserSignIn(it.authorizeUrl, contextBundle.oAuthUserConfiguration, it))
            }
        }
        // collect on the IapSignIn flow
        ArcGISEnvironment.scope.launch {
            iapLoginPrompt.collect {
                // The cast matches the routing in the login listener, which sends only
                // IapSignIn.Bundle contexts here.
                val contextBundle = it.context as IapSignIn.Bundle
                // The prompt itself is passed along with the URL and configuration, so the sign-in
                // can later be completed against it.
                contextBundle.startSignIn(IapSignIn(it.authorizeUrl, contextBundle.iapConfiguration, it))
            }
        }
        // collect on the IapSignOut flow
        ArcGISEnvironment.scope.launch {
            iapLogoutPrompt.collect {
                // The cast matches the routing in the logout listener, which emits only
                // IapSignOut.Bundle contexts.
                val contextBundle = it.context as IapSignOut.Bundle
                contextBundle.startSignOut(IapSignOut(it.logoutUrl, contextBundle.iapConfiguration, it))
            }
        }
    }
}

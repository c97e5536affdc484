package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.OperationCancelledException

/**
 * Stores the context for the IAP sign in.
 *
 * This data class holds the necessary details for initiating an IAP (Identity-Aware Proxy) sign in.
 * It includes the IAP authorize URL used to initiate the sign-in process, the IAP configuration
 * containing all required properties, and a private reference to an [IapLoginPrompt] used to
 * respond to an IAP login challenge.
 *
 * Developers should access the [authorizeUrl] and [iapConfiguration] properties to create the URL
 * for the IAP sign-in process.
 * Use [complete] to notify the core about the successful sign-in, or [cancel] to abort the process.
 *
 * @property authorizeUrl The IAP authorize URL used to initiate a sign in.
 * @property iapConfiguration The IAP configuration, with the required properties.
 * @property prompt Used internally to respond to IAP login challenge. Not to be used on App side.
 */
@ConsistentCopyVisibility
public data class IapSignIn internal constructor(
    public val authorizeUrl: String,
    public val iapConfiguration: IapConfiguration,
    private val prompt: IapLoginPrompt
) {

    /**
     * A sign-in response that can be reused and cached. Stores an IAP configuration and a lambda
     * that starts the sign-in.
     *
     * This data class represents a reusable sign-in response. It includes an [IapConfiguration] and a
     * lambda function, [startSignIn], to initiate the sign-in process. The data class serves as a
     * lightweight bundle to store the sign-in response of the application's choice for caching or
     * reuse. During subsequent sign-in challenges, when immediate sign-in is required, the
     * [startSignIn] lambda can be used to start the sign-in process with the app's UI
     * (e.g., Activity or Composable) after retrieving this response object.
     *
     * @property iapConfiguration The configuration for IAP
     * @property startSignIn A lambda function that accepts an [IapSignIn] object and initiates the sign-in.
     */
    public data class Bundle(
        val iapConfiguration: IapConfiguration,
        val startSignIn: (IapSignIn) -> Unit,
    )

    /**
     * The function to be called to complete the IAP sign in successfully.
     *
     * @param redirectUri The redirect URI including the access code.
     */
    public fun complete(redirectUri: String) {
        /**
         * The redirect URI, including its access code, goes straight to the prompt that raised the
         * IAP login challenge; this is the only success path out of the sign-in.
         */
        prompt.respond(redirectUri)
    }

    /**
     * Cancels an in-progress IAP sign-in, causing the sign-in process to fail.
     *
     * To cancel the sign-in and produce an error other than an operation cancelled error, use a
     * custom exception instead of omitting it.
     *
     * @param exception The exception object that describes what went wrong.
     */
    public fun cancel(exception: Exception? = null) {
        // If no exception is given, the sign-in fails with an OperationCancelledException. A
        // caller-supplied exception is passed through unchanged, so the waiting challenge sees
        // that error instead of a cancellation.
        val cancelError = exception ?: OperationCancelledException("IAP Sign in has been canceled.")
        // Success and failure both answer through the same prompt, so the challenge receives
        // either the redirect URI or this error.
        prompt.respond(cancelError)
    }
}

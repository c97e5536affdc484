package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.OperationCancelledException

/**
 * Represents the context for an IAP sign-out.
 *
 * This data class holds the necessary details for initiating an IAP (Identity-Aware Proxy) sign-out.
 * It includes the IAP sign out URL used to initiate the sign-out process, the IAP configuration
 * containing all required properties, and a private reference to an [IapLogoutPrompt] used to
 * respond to an IAP logout challenge.
 *
 * Developers should access the [signOutUrl] and [iapConfiguration] properties to create the URL
 * for the IAP sign-out process.
 * Use [complete] to notify the core about the successful sign-out, or [cancel] to abort the process.
 *
 * @property signOutUrl The IAP sign out URL used to initiate a sign out.
 * @property iapConfiguration The IAP configuration, with the required properties.
 * @property prompt Used internally to respond to the IAP logout challenge.
 */
@ConsistentCopyVisibility
public data class IapSignOut internal constructor(
    public val signOutUrl: String,
    public val iapConfiguration: IapConfiguration,
    private val prompt: IapLogoutPrompt
) {
    /**
     * A response that can be reused and cached. Stores an IAP configuration and a lambda that
     * starts the sign-out.
     *
     * This data class represents a reusable sign-out response. It includes an [IapConfiguration] and a
     * lambda function, [startSignOut], to initiate the sign-out process. The data class serves as a
     * lightweight bundle to store the sign-out response of the application's choice for caching or
     * reuse. During subsequent sign-out challenges, when immediate sign-out is required, the
     * [startSignOut] lambda can be used to start the sign-out process with the app's UI
     * (e.g., Activity or Composable) after retrieving this response object.
     *
     * @property iapConfiguration The configuration for IAP
     * @property startSignOut A lambda function that accepts an [IapSignOut] object and initiates the sign out.
     */
    public data class Bundle(
        val iapConfiguration: IapConfiguration,
        val startSignOut: (IapSignOut) -> Unit
    )

    /**
     * The function to be called to complete the IAP sign out successfully.
     *
     * @param result true if the sign out was successful.
     */
    public fun complete(result: Boolean) {
        /**
         * The Boolean result goes directly to the logout prompt; false is passed on as a result
         * and is not turned into an error here.
         */
        prompt.respond(result)
    }

    /**
     * Cancels an in-progress IAP sign-Out, causing the sign-out process to fail.
     *
     * To cancel the sign-out and produce an error other than an operation cancelled error, use a
     * custom exception instead of omitting it.
     *
     * @param exception The exception object that describes what went wrong.
     */
    public fun cancel(exception: Exception? = null) {
        // Leaving out the exception reports an OperationCancelledException. Passing a custom
        // exception makes the sign-out fail with that error instead.
        val cancelError = exception ?: OperationCancelledException("IAP sign out has been canceled.")
        // The logout challenge is answered through the same prompt that complete uses, so it gets
        // either the Boolean result or this error.
        prompt.respond(cancelError)
    }
}

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserLogoutPrompt

/**
 * Represents the logout prompt for an in-app authentication that needs user-interaction for
 * authentication.
 *
 * This is an internal argument class used when custom authentication needs an app's UI interaction
 * for user authentication using in-app authorization server flow.
 *
 * This user logout prompt includes the [logoutUrl] that must be requested using a UI based web
 * browser that shares the same cookies as the same
 * web browser session that was used for the sign in through the [IapLoginPrompt] presented for
 * user authentication.
 *
 * Like the login prompt, once the result of the sign out request is available like the success
 * result of the sign out request or error message as a result of the failed sign out request
 * from the in-app web browser, pass the result back to to the logout prompt by calling
 * [respond].
 */
public class IapLogoutPrompt private constructor(
    /** The core Android OAuth user logout prompt instance. */
    private val coreOAuthUserLogoutPrompt: CoreOAuthUserLogoutPrompt,
) {
    /** The current Android activity for the logout request. */
    private var _context: Any? = null

    /**
     * The current Android activity for the logout request.
     *
     * This property is non-null if the user logout prompt context is set.
     */
    internal val context: Any?
        get() = _context ?: coreOAuthUserLogoutPrompt.context.also { _context = it }

    /** The url to be used for logout. */
    internal val logoutUrl: String
        get() = coreOAuthUserLogoutPrompt.logoutURL

    /** The redirect URL to use to capture the sign out result. */
    internal val redirectUrl: String
        get() = coreOAuthUserLogoutPrompt.redirectURL

    /**
     * Responds to the logout prompt with a boolean indicating the sign out success or failure.
     *
     * @param result a boolean indicating the sign out success or failure
     * Always set to false in case of failed authentication or error.
     */
    internal fun respond(result: Boolean) {
        // Pass false for any failed or errored sign out as well as for an explicit failure.
        coreOAuthUserLogoutPrompt.respondWithLogoutStatus(result)
    }

    /**
     * Responds to the logout prompt with an error in case of failed sign out or error.
     *
     * @param exception The error instance
     */
    internal fun respond(exception: Exception) {
        // This is the error path. The exception is passed to the core prompt as-is instead of a
        // status.
        coreOAuthUserLogoutPrompt.respondWithError(exception)
    }

    /**
     * Unlike the login prompt, this factory is public. It is still the only construction path,
     * because the constructor is private.
     */
    public companion object {
        @Suppress("INVISIBLE_MEMBER")
        public fun createFromCore(coreOAuthLogoutPrompt: CoreOAuthUserLogoutPrompt): IapLogoutPrompt {
            // Each call wraps the given core prompt in a new instance. The context cache starts
            // empty and is filled on the first non-null read.
            return IapLogoutPrompt(coreOAuthLogoutPrompt)
        }
    }
}

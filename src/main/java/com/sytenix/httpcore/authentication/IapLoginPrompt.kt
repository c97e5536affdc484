package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserLoginPrompt

/**
 * Represents the login prompt for an in-app authentication that needs user-interaction for authentication.
 *
 * This is an internal argument class used when custom authentication needs an app's UI interaction
 * for user authentication using in-app authorization server flow.
 */
public class IapLoginPrompt private constructor(
    /** The core Iap  OAuth user login prompt. */
    private val coreOAuthUserLoginPrompt: CoreOAuthUserLoginPrompt,
) {
    /** The current Android [android.app.Activity] for the login request. */
    private var _context: Any? = null

    /**
     * Constructs an instance of [IapLoginPrompt].
     */
    internal companion object {
        /**
         * The constructor is private, so this is the only way to get a prompt. No context is read
         * at construction time.
         */
        internal fun createFromCore(coreOAuthUserLoginPrompt: CoreOAuthUserLoginPrompt): IapLoginPrompt {
            return IapLoginPrompt(coreOAuthUserLoginPrompt)
        }
    }

    /**
     * The current Android [android.app.Activity] for the login request.
     *
     * This property is non-null if the user login prompt context is set.
     */
    internal val context: Any?
        get() = _context ?: coreOAuthUserLoginPrompt.context.also { _context = it }

    /**
     * The redirect URL to use to capture the sign in result from the sign in page.
     */
    internal val redirectUrl: String
        get() = coreOAuthUserLoginPrompt.redirectURL

    /**
     * Prefer private web browser session.
     */
    internal val preferPrivateWebBrowserSession: Boolean
        get() = coreOAuthUserLoginPrompt.preferPrivateWebBrowserSession

    /**
     * The authorize URL that requests an authorization code via the
     * OAuth 2.0 authorization code grant flow.
     */
    internal val authorizeUrl: String
        get() = coreOAuthUserLoginPrompt.authorizeURL

    /**
     * Responds to the login prompt with an error.
     *
     * @param platformApiError The error instance as a platform level object.
     */
    internal fun respond(platformApiError: Any) {
        // This is the failure path. The error object is passed to the core prompt unchanged.
        coreOAuthUserLoginPrompt.respondWithError(platformApiError)
    }
    /**
     * Responds to the login prompt with the URL result.
     *
     * @param url The URL result from the OAuth user authentication that can be captured from
     * the redirect URL of the login request.
     */
    internal fun respond(url: String) {
        // The URL given here is the redirect captured after sign in. It is handed to the core
        // prompt as the result.
        coreOAuthUserLoginPrompt.respond(url)
    }
}

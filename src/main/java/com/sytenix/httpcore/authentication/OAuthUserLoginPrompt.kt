package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserLoginPrompt
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a prompt to show an OAuth login web page. Use this class to retrieve the context from which
 * the login page should be presented, and, once the user has authenticated, respond with the
 * resulting URL or with an error.
 */
public class OAuthUserLoginPrompt internal constructor(
    internal val coreOAuthUserLoginPrompt: CoreOAuthUserLoginPrompt
) {
    /**
     * The URL pointing to the login page for the given challenge.
     *
     * @suppress
     */
    internal val authorizeUrl: String get() = coreOAuthUserLoginPrompt.authorizeURL

    /**
     * The platform-specific object to use when presenting the login page.
     *
     * @suppress
     */
    internal val context: Any? get() = _context ?: (coreOAuthUserLoginPrompt.context.also { _context = it })

    /**
     * Whether a private web browser session is preferred over a shared session.
     *
     * @suppress
     */
    internal val preferPrivateWebBrowserSession: Boolean get() = coreOAuthUserLoginPrompt.preferPrivateWebBrowserSession

    /**
     * The URL used to redirect the login page hosted in the web view.
     *
     * @suppress
     */
    internal val redirectUrl: String get() = coreOAuthUserLoginPrompt.redirectURL

    /**
     * Holds the core context after the first non-null read. A null context is treated as unset, so
     * it is fetched from the core again on each read.
     */
    private var _context: Any? = null

    /**
     * Responds to the login challenge with a [url].
     */
    public fun respond(url: String) {
        // The URL is handed to the core prompt unchanged.
        coreOAuthUserLoginPrompt.respond(url)
    }

    /**
     * Responds to the login challenge with a [platformApiError].
     */
    public fun respond(platformApiError: Any) {
        // The error is platform-specific, so it is typed Any and passed to the core as is.
        coreOAuthUserLoginPrompt.respondWithError(platformApiError)
    }

    /**
     * Uses a plain WrappingFactory, unlike the caching factory used by OAuthUserCredential.
     */
    public object Factory : WrappingFactory<CoreOAuthUserLoginPrompt, OAuthUserLoginPrompt>(::OAuthUserLoginPrompt)
}

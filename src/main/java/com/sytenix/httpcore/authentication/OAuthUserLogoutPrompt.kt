package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserLogoutPrompt
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a prompt to perform an OAuth logout. Use this type to retrieve the logout URL
 * from which a logout page should be presented and the redirect URL of the logout page.
 */
public class OAuthUserLogoutPrompt internal constructor(
    internal val coreOAuthUserLogoutPrompt: CoreOAuthUserLogoutPrompt) {
    /**
     * The URL pointing to the logout page for the given challenge.
     */
    internal val logoutUrl: String get() = coreOAuthUserLogoutPrompt.logoutURL

    /**
     * The platform-specific object to use when presenting the logout page.
     */
    internal val context: Any? get() = _context ?: (coreOAuthUserLogoutPrompt.context.also { _context = it })

    /**
     * The URL used to redirect the logout page hosted in the web view.
     */
    internal val redirectUrl: String get() = coreOAuthUserLogoutPrompt.redirectURL

    /**
     * Same caching as the login prompt. A null context is fetched again on each read.
     */
    private var _context: Any? = null

    /**
     * Responds to the logout challenge with a [result].
     */
    public fun respond(result: Boolean) {
        // Reports whether the logout succeeded as a plain Boolean.
        coreOAuthUserLogoutPrompt.respondWithLogoutStatus(result)
    }

    /**
     * Responds to the logout challenge with a [platformApiError].
     */
    public fun respond(platformApiError: Any) {
        // The platform-specific error is passed to the core untyped.
        coreOAuthUserLogoutPrompt.respondWithError(platformApiError)
    }

    public object Factory : WrappingFactory<CoreOAuthUserLogoutPrompt, OAuthUserLogoutPrompt>(::OAuthUserLogoutPrompt)
}

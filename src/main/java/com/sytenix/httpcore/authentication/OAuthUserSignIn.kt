/*
 * Holds a running sign-in: the authorize URL, the configuration, and a private prompt that
 * receives the outcome through complete or cancel.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.OperationCancelledException

/**
 * An OAuth user sign-in in progress: the URL to open and the prompt to complete.
 */
@ConsistentCopyVisibility
public data class OAuthUserSignIn internal constructor(
    public val authorizeUrl: String,
    public val oAuthUserConfiguration: OAuthUserConfiguration,
    private val prompt: OAuthUserLoginPrompt
) {

    public data class Bundle(
        val oAuthUserConfiguration: OAuthUserConfiguration,
        val startSignIn: (OAuthUserSignIn) -> Unit,
    )

    public fun complete(redirectUri: String) {
        prompt.respond(redirectUri)
    }

    public fun cancel(exception: Exception? = null) {
        // With no exception given, cancel answers the prompt with an OperationCancelledException
        // carrying a fixed message.
        val cancelError = exception ?: OperationCancelledException("OAuth user sign in has been canceled.")
        prompt.respond(cancelError)
    }
}

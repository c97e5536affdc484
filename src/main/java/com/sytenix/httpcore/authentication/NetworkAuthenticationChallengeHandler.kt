package com.sytenix.httpcore.authentication

/**
 * An interface for handling authentication challenges from REST services.
 *
 * This interface is implemented by applications that want to handle authentication
 * challenges themselves; for example, by showing a username and password dialog
 * to collect the credential from the user.
 *
 */
public fun interface NetworkAuthenticationChallengeHandler {
    /**
     * Called when an authentication challenge needs to be handled.
     *
     * @param challenge The authentication challenge.
     * @return The response to the challenge.
     */
    public suspend fun handleNetworkAuthenticationChallenge(
        challenge: NetworkAuthenticationChallenge
    ): NetworkAuthenticationChallengeResponse
}

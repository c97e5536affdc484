package com.sytenix.httpcore.authentication

/**
 * Handles the authentication challenges that requests to secured resources of the map services issue.
 */
public fun interface ArcGISAuthenticationChallengeHandler {
    public suspend fun handleArcGISAuthenticationChallenge(
        challenge: ArcGISAuthenticationChallenge
    ): ArcGISAuthenticationChallengeResponse
}

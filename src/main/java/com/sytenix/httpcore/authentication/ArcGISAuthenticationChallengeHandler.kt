package com.sytenix.httpcore.authentication

/**
 * Handles the ArcGIS authentication challenges that requests to secured ArcGIS resources issue.
 */
public fun interface ArcGISAuthenticationChallengeHandler {
    public suspend fun handleArcGISAuthenticationChallenge(
        challenge: ArcGISAuthenticationChallenge
    ): ArcGISAuthenticationChallengeResponse
}

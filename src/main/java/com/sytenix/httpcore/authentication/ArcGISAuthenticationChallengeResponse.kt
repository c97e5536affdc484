/*
 * Lists the four answers a challenge handler can give: cancel, continue with a credential,
 * continue and fail, or continue and fail with a given error.
 */
package com.sytenix.httpcore.authentication

/**
 * The answer to an [ArcGISAuthenticationChallenge].
 */
public sealed class ArcGISAuthenticationChallengeResponse {

    public object Cancel : ArcGISAuthenticationChallengeResponse()

    public data class ContinueWithCredential(
        public val credential: ArcGISCredential
    ) : ArcGISAuthenticationChallengeResponse()

    public object ContinueAndFail : ArcGISAuthenticationChallengeResponse()

    public data class ContinueAndFailWithError(
        public val error: Throwable
    ) : ArcGISAuthenticationChallengeResponse()
}

package com.sytenix.httpcore.authentication

/**
 * Represents the desired response to an authentication challenge.
 *
 */
public sealed class NetworkAuthenticationChallengeResponse {

    /**
     * Cancel authentication.
     */
    public object Cancel : NetworkAuthenticationChallengeResponse()

    /**
     * Continue authentication with the given credential.
     *
     * @param credential The credential to use to respond to the challenge.
     */
    public data class ContinueWithCredential(
        public val credential: NetworkCredential
    ) : NetworkAuthenticationChallengeResponse()

    /**
     * Fail authentication.
     */
    public object ContinueAndFail : NetworkAuthenticationChallengeResponse()

    /**
     * Fail authentication with the specified error.
     *
     * @param error The [Throwable] to fail with.
     */
    public data class ContinueAndFailWithError(
        public val error: Throwable
    ) : NetworkAuthenticationChallengeResponse()
}

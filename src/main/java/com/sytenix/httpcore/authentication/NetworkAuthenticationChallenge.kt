package com.sytenix.httpcore.authentication

/**
 * Contains information for handling an authentication challenge from a REST service.
 *
 * @param hostname the hostname that issued the challenge.
 * @param networkAuthenticationType the type of authentication requested.
 * @param cause the error that caused the challenge. Provides additional context to the
 * developer about the cause of the challenge.
 *
 */
public data class NetworkAuthenticationChallenge(
    val hostname: String,
    val networkAuthenticationType: NetworkAuthenticationType,
    val cause: Throwable
) {
    /**
     * Representing the number of times authentication has been attempted and failed.
     *
     */
    internal var failureCount: Int = 0

    /**
     * The number of times authentication has been attempted and failed.
     */
    public val previousFailureCount: Int
        get() = failureCount
}

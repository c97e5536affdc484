package com.sytenix.exceptions

import java.io.IOException

/**
 * Exception indicating an issue with network authentication
 */
public sealed class NetworkAuthenticationException(
    public val responseCode: Int, message: String, cause: Throwable?
) : IOException(message, cause) {

    /**
     * Exception indicating a bad user certificate or endpoint restriction preventing access.
     */
    public class ForbiddenException(
        message: String, cause: Throwable? = null
    ) : NetworkAuthenticationException(403, message, cause)

    /**
     * Exception indicating that either an invalid credential was presented to access a resource requiring credentials
     * or a user does not have sufficient privileges to access the resource.
     */
    public class UnauthorizedException(
        message: String, cause: Throwable? = null
    ) : NetworkAuthenticationException(401, message, cause)
}

package com.sytenix.httpcore.authentication

/**
 * Indicates the time interval before the temporary access token expires that the refresh token will
 * be used to generate a new access token.
 */
public sealed class RefreshTokenExchangeInterval(public val minutes: Int) {

    public class Minutes(minutes: Int) : RefreshTokenExchangeInterval(minutes)

    /**
     * Never carries zero minutes, so minutes alone does not distinguish it from Minutes(0).
     */
    public object Never : RefreshTokenExchangeInterval(0)
}

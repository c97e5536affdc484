package com.sytenix.httpcore.authentication

/**
 * Indicates the time interval after which the refresh token expires.
 */
public sealed class RefreshTokenExpirationInterval(public val minutes: Int) {
    // The default value.
    public object Default : RefreshTokenExpirationInterval(0)

    // The value, equals to the longest possible refresh token lifetime.
    public object Maximum : RefreshTokenExpirationInterval(-1)

    /**
     * Any Int is accepted; 0 and -1 carry the same minutes as Default and Maximum.
     */
    public class Minutes(minutes: Int) : RefreshTokenExpirationInterval(minutes)
}

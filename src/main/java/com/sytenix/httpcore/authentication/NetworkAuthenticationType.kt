package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Authentication type requested by an [NetworkAuthenticationChallenge].
 *
 */
@Serializable
public sealed class NetworkAuthenticationType {

    /**
     * Request for server trust.
     *
     */
    @Serializable
    @SerialName("servertrust")
    public object ServerTrust : NetworkAuthenticationType()

    /**
     * Selected certificate for TLS client authentication.
     *
     */
    @Serializable
    @SerialName("certificate")
    public object ClientCertificate : NetworkAuthenticationType()

    /**
     * Authentication by username and password.
     *
     */
    @Serializable
    @SerialName("password")
    public object UsernamePassword : NetworkAuthenticationType()
}

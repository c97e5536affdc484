/*
 * Maps each credential kind to the one authentication type it satisfies.
 */
package com.sytenix.httpcore.authentication

/**
 * Get the equivalent [NetworkAuthenticationType] of a [NetworkCredential].
 * */
internal fun NetworkCredential.toNetworkAuthenticationType(): NetworkAuthenticationType {
    // No else branch, so a new sealed subclass breaks compilation until it is mapped here.
    return when (this) {
        is PasswordCredential -> NetworkAuthenticationType.UsernamePassword
        is CertificateCredential -> NetworkAuthenticationType.ClientCertificate
        is ServerTrust -> NetworkAuthenticationType.ServerTrust
    }
}

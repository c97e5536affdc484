package com.sytenix.httpcore.internal

/**
 * An HTTP client whose network authentication state can be reset, for instance when the network
 * credential store is cleared.
 */
internal interface NetworkAuthenticationResettable {
    fun resetNetworkAuthentication()
}

package com.sytenix.internal.javaextensions

import java.net.InetSocketAddress
import java.net.Socket

/**
 * Retrieves the hostname from a socket, or an empty string if the remote address is not an
 * [InetSocketAddress].
 */
internal val Socket.hostName: String
    get() =
        remoteSocketAddress.run {
            // An unconnected socket has no remote address, so it takes the empty-string branch.
            if (this is InetSocketAddress)
                // InetAddress.hostName may do a reverse name lookup and block.
                address.hostName
            else
                ""
        }

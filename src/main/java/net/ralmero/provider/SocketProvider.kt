/*
 * Contract for per-socket TLS handling: a provider matches sockets, configures TLS with hostname
 * and protocols, and reports the negotiated protocol.
 */
package net.ralmero.provider

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

internal interface SocketProvider {

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun isSupported(): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}

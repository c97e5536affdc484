/*
 * Wraps a SocketAdapterFactory as a SocketProvider that creates its real delegate only when a
 * matching socket is first seen. After that, the cached delegate handles protocol selection and
 * TLS setup. When no delegate exists, getSelectedProtocol returns null and configureTls does
 * nothing.
 */
package net.ralmero.provider

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

internal class LazySocketProvider(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketProvider {

    /**
     * Created at most once and never cleared.
     */
    private var delegate: SocketProvider? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    /**
     * Always reports support; whether a socket can actually be handled is decided per socket by
     * matchesSocket and getDelegate.
     */
    override fun isSupported() = true

    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        getDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    /**
     * Returns an instance of SocketProvider for [sslSocket] or null if one can't be found.
     */
    @Synchronized
    fun getDelegate(sslSocket: SSLSocket): SocketProvider? {
        // The lock ensures concurrent callers create only one delegate. Once it exists, later
        // sockets reuse it without being matched again.
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createDelegate(sslSocket)
        }

        return delegate
    }

    internal interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createDelegate(sslSocket: SSLSocket): SocketProvider
    }
}

/*
 * Builds the JVM key and trust managers for the HTTP client's TLS setup. A server certificate that
 * the platform rejects can still be accepted through a server trust challenge answered by the
 * authentication dispatcher.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.ServerTrust
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.hostName
import java.net.Socket
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLEngine
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509ExtendedTrustManager
import kotlinx.coroutines.runBlocking

/**
 * The platform's key and trust managers, as the HTTP client's TLS setup uses them.
 */
internal object SslUtils {
    /**
     * The platform's key manager over [keyStore] (the default key store when null).
     */
    fun newKeyManager(keyStore: KeyStore?): X509ExtendedKeyManager =
        KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).run {
            // The factory must be initialized before keyManagers can be read, and no key password
            // is passed.
            init(keyStore, null)
            // Throws NoSuchElementException if the factory yields no X509ExtendedKeyManager.
            keyManagers.filterIsInstance<X509ExtendedKeyManager>().first()
        }

    /**
     * Trusts the servers the platform trusts. For a server it does not trust, a server trust
     * challenge goes to the authentication dispatcher, and the server is trusted only when the
     * answer is [ServerTrust].
     */
    class ServerTrustManager(private val authenticationDispatcher: AuthenticationDispatcher) : X509ExtendedTrustManager() {
        private val defaultTrustManager: X509ExtendedTrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                // A null KeyStore makes the factory use the platform's default trust anchors.
                init(null as KeyStore?)
                // Throws NoSuchElementException if no X509ExtendedTrustManager is produced.
                trustManagers.filterIsInstance<X509ExtendedTrustManager>().first()
            }

        /**
         * Accepted issuers and client checks go straight to the platform manager, so only server
         * checks can be overridden.
         */
        override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
            defaultTrustManager.checkClientTrusted(chain, authType)

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) =
            defaultTrustManager.checkClientTrusted(chain, authType, socket)

        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) =
            defaultTrustManager.checkClientTrusted(chain, authType, engine)

        /**
         * With no socket or engine to read from, the challenge carries an empty host name.
         */
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
            checkServer("") { defaultTrustManager.checkServerTrusted(chain, authType) }

        /**
         * A null socket yields an empty host name in the challenge.
         */
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, socket: Socket?) =
            checkServer(socket?.hostName.orEmpty()) { defaultTrustManager.checkServerTrusted(chain, authType, socket) }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, engine: SSLEngine?) =
            checkServer(engine?.peerHost.orEmpty()) { defaultTrustManager.checkServerTrusted(chain, authType, engine) }

        /**
         * Runs the platform check, and on a CertificateException asks the dispatcher whether to
         * trust the server anyway. Any other exception from check propagates unchanged.
         */
        private fun checkServer(hostname: String, check: () -> Unit) {
            try {
                check()
            } catch (e: CertificateException) {
                val challenge = NetworkAuthenticationChallenge(hostname, NetworkAuthenticationType.ServerTrust, e)
                // Trust manager methods are synchronous, so runBlocking holds the handshake thread
                // until the challenge is answered.
                val response = runBlocking { authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge) }
                // Any credential other than ServerTrust rethrows the original certificate error,
                // so the handshake fails with the platform's own reason.
                if (response.getCredentialOrThrow(challenge) !is ServerTrust) throw e
            }
        }
    }
}

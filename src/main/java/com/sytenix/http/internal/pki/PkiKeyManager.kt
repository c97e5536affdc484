/*
 * Picks and supplies client certificates during TLS handshakes. On the socket path,
 * chooseClientAlias raises a client-certificate challenge for the socket's host, blocks until the
 * authentication dispatcher answers, and returns the credential's alias when it is non-empty.
 * getCertificateChain and getPrivateKey then look up any non-empty alias through Android KeyChain,
 * which needs ArcGISEnvironment.applicationContext to be set. Null or empty aliases, and every
 * other method, are passed to defaultKeyManager.
 */
package com.sytenix.http.internal.pki

import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.security.KeyChain
import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.SslUtils
import com.sytenix.httpcore.authentication.CertificateCredential
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.hostName
import kotlinx.coroutines.runBlocking
import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedKeyManager

/**
 * A [X509ExtendedKeyManager] that handles authenticating a certificate using the certificate store
 * or application configured certificates.
 *
 * @property authenticationDispatcher used for authentication handling.
 */
internal class PkiKeyManager(
    val authenticationDispatcher: AuthenticationDispatcher
) : X509ExtendedKeyManager() {

    /**
     * Lazily initialized default X509 key manager for when certificates are not provided by the
     * caller application.
     */
    private val defaultKeyManager by lazy { SslUtils.newKeyManager(null) }

    /**
     * The handshake thread waits here for the dispatcher's answer, so the alias chosen depends on
     * how the challenge is handled.
     */
    override fun chooseClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {
        // the challenge handling blocks, so it must not run on the main thread
        val looper = Looper.myLooper()
        if (looper != null && looper == Looper.getMainLooper()) {
            throw NetworkOnMainThreadException()
        }

        // A null socket, or a null host name, yields an empty hostname, so the challenge is still
        // built and dispatched.
        val globalId = socket?.hostName.orEmpty()
        val challenge = NetworkAuthenticationChallenge(
            hostname = globalId,
            networkAuthenticationType = NetworkAuthenticationType.ClientCertificate,
            cause = NetworkAuthenticationException.ForbiddenException("Certificate Required")
        )

        // runBlocking parks the calling thread until the suspend handler returns, which is why the
        // main-thread check above must come first.
        val certificateResponse = runBlocking {
            authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge)
        }

        // Only a CertificateCredential with a non-empty alias is used. Any other credential type,
        // or an empty alias, falls through to the default key manager.
        when (val credential = certificateResponse.getCredentialOrThrow(challenge)) {
            is CertificateCredential -> if (credential.alias.isNotEmpty()) return credential.alias
            else -> Unit
        }

        return defaultKeyManager.chooseClientAlias(keyType, issuers, socket)
    }

    override fun chooseEngineClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        // Handshakes driven by an SSLEngine raise no challenge and use only the default key
        // manager's choice.
        return defaultKeyManager.chooseEngineClientAlias(keyType, issuers, engine)
    }

    override fun chooseEngineServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        engine: SSLEngine?
    ): String? {
        return defaultKeyManager.chooseEngineServerAlias(keyType, issuers, engine)
    }

    override fun chooseServerAlias(
        keyType: String?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String? {

        return defaultKeyManager.chooseServerAlias(keyType, issuers, socket)
    }

    override fun getCertificateChain(alias: String?): Array<X509Certificate>? {

        // Any non-empty alias is looked up in KeyChain, including one returned by
        // chooseClientAlias. This also applies to an alias the default key manager chose. A null
        // or empty alias goes to defaultKeyManager.
        alias?.also {
            if (it.isNotEmpty()) {
                val context = ArcGISEnvironment.applicationContext
                    ?: throw IllegalStateException("ArcGISEnvironment.applicationContext must be initialized")
                return KeyChain.getCertificateChain(context, it)
            }
        }

        return defaultKeyManager.getCertificateChain(alias)
    }

    override fun getClientAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? {
        return defaultKeyManager.getClientAliases(keyType, issuers)
    }

    override fun getPrivateKey(alias: String?): PrivateKey? {

        // Follows the same rule as getCertificateChain, so the private key and the chain for one
        // alias come from the same store.
        alias?.also {
            if (it.isNotEmpty()) {
                val context = ArcGISEnvironment.applicationContext
                    ?: throw IllegalStateException("ArcGISEnvironment.applicationContext must be initialized")
                return KeyChain.getPrivateKey(context, it)
            }
        }

        return defaultKeyManager.getPrivateKey(alias)
    }

    override fun getServerAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? {

        return defaultKeyManager.getServerAliases(keyType, issuers)
    }
}

package com.sytenix.http.internal

import com.sytenix.http.internal.pki.PkiKeyManager
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import java.net.CookieManager
import javax.net.ssl.SSLContext
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Configures the [OkHttpClient] with cookie management.
 */
internal fun OkHttpClient.Builder.configureCookieStore(
    cookieManager: CookieManager
): OkHttpClient.Builder =
    cookieJar(JavaNetCookieJar(cookieManager))

/**
 * Configures the [OkHttpClient] with SSL configuration including client certificates and server trust.
 * Handles PKI client certificate authentication and dispatches server trust requests to the application.
 */
internal fun OkHttpClient.Builder.configureSslSocketFactory(
    authenticationDispatcher: AuthenticationDispatcher
): OkHttpClient.Builder {
    // The value is read right away in the init call below, so the key manager is built on every
    // configuration call.
    val pkiKeyManager = lazy {
        PkiKeyManager(authenticationDispatcher)
    }

    val sslContext = SSLContext.getInstance("TLS")
    val ownTrustManager = SslUtils.ServerTrustManager(authenticationDispatcher)
    // The same ServerTrustManager goes to both init and sslSocketFactory, so the trust manager
    // OkHttp is given is the one the factory actually uses.
    sslContext.init(
        arrayOf<X509ExtendedKeyManager>(pkiKeyManager.value),
        arrayOf<X509TrustManager>(ownTrustManager),
        null
    )

    val sslSocketFactory = sslContext.socketFactory
    return sslSocketFactory(
        sslSocketFactory,
        ownTrustManager
    )
}

/**
 * checks if the response has a authentication scheme of type NTLM.
 */
internal fun Response.isAuthenticationSchemeNtlm(): Boolean {
    // This is a case-insensitive string match. A challenge whose scheme is spelled with
    // other casing is still reported as NTLM.
    return this.challenges().any {
        it.scheme.equals("NTLM", ignoreCase = true)
    }
}

/**
 * checks if the response has a authentication scheme of type Basic.
 */
internal fun Response.isAuthenticationSchemeBasic(): Boolean {
    // This is also case-insensitive. Any casing of "Basic" counts.
    return this.challenges().any {
        it.scheme.equals("Basic", ignoreCase = true)
    }
}

/**
 * checks if the response has a supported authentication scheme type.
 */
internal fun Response.isAuthenticationSchemeSupported() =
    this.isAuthenticationSchemeNtlm() || this.isAuthenticationSchemeBasic()

/** 
 * The AndroidCAStore keystore type.
 */
internal const val ANDROID_CA_STORE = "AndroidCAStore"

/** 
 * The TLS protocol.
 */
internal const val TLS = "TLS"

/** 
 * The WWW-Authenticate header.
 */
internal const val WWW_AUTHENTICATE_HEADER = "WWW-Authenticate"

/** 
 * The Basic authentication scheme.
 */
internal const val BASIC = "Basic"

/** 
 * The NTLM authentication scheme.
 */
internal const val NTLM = "NTLM"

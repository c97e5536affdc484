package com.sytenix.http.internal.ntlm

import android.os.Looper
import android.os.NetworkOnMainThreadException
import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.NetworkAuthenticationException
import com.sytenix.http.internal.isAuthenticationSchemeBasic
import com.sytenix.http.internal.isAuthenticationSchemeNtlm
import com.sytenix.http.internal.isAuthenticationSchemeSupported
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationType
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.httpcore.authentication.PasswordCredential
import com.sytenix.httpcore.internal.AuthenticationDispatcher
import com.sytenix.httpcore.internal.getCredentialOrThrow
import com.sytenix.internal.javaextensions.toIOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection

/**
 * An application [Interceptor] that handles NTLM and Basic authentication.
 */
internal class NetworkAuthenticationInterceptor(
    private val authenticationDispatcher: AuthenticationDispatcher
) : Interceptor {

    /**
     * The lazily cached instance for a NTLMEngine implementation.
     */
    private val engine: NTLMEngineImpl by lazy {
        NTLMEngineImpl()
    }

    /**
     * The lazily cached NTLM type 1 message.
     */
    private val ntlmMsg1: String by lazy {
        engine.generateType1Msg(null, null)
    }

    /**
     * Any Throwable from the retry loop is turned into an IOException, so OkHttp callers only ever
     * see IOException from this interceptor.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // network requests must not be performed on the main thread
        val looper = Looper.myLooper()
        // Looper.myLooper() is null on plain background threads, so only a thread that is running
        // the main looper is rejected. The blocking challenge handling below must not run there.
        if (looper != null && looper == Looper.getMainLooper()) {
            throw NetworkOnMainThreadException()
        }

        val originalRequest: Request = chain.request()

        // sending the original request first.
        val firstResponse: Response = chain.proceed(originalRequest)

        // The schemes are read from the first 401 once and reused on every retry, even though
        // later responses replace this one.
        val authSchemeNtlm = firstResponse.isAuthenticationSchemeNtlm()
        val authSchemeBasic = firstResponse.isAuthenticationSchemeBasic()

        var response: Response = firstResponse
        try {
            // Only a 401 carrying NTLM or Basic starts a challenge. Any other response is returned
            // unchanged and no credential is requested.
            if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED || !response.isAuthenticationSchemeSupported()) {
                /**
                 * If response was successful earlier or the auth scheme is not Basic or NTLM,
                 * then return the current response from here, else continue to attempt authentication.
                 */
                return response
            } else {
                // attempt to authenticate with username and password credentials
                val exception = NetworkAuthenticationException.UnauthorizedException(response.message)
                val challenge = NetworkAuthenticationChallenge(
                    hostname = originalRequest.url.host,
                    networkAuthenticationType = NetworkAuthenticationType.UsernamePassword,
                    cause = exception
                )
                // failureCount only grows when a sent credential gets another 401. If
                // maxRequestRetryCount is 0, the loop is skipped and the first 401 is rethrown
                // below.
                while (challenge.failureCount < ArcGISEnvironment.authenticationManager.maxRequestRetryCount) {

                    val networkCredentialStore = authenticationDispatcher.networkCredentialStore
                    // runBlocking holds the OkHttp thread until a credential arrives. A credential
                    // from the store is preferred, and the dispatcher is asked only when the store
                    // has none.
                    val networkAuthenticationChallengeResponse = runBlocking {
                        networkCredentialStore.getCredential(challenge)?.let {
                            NetworkAuthenticationChallengeResponse.ContinueWithCredential(it)
                        } ?: run {
                            authenticationDispatcher.handleNetworkAuthenticationChallenge(challenge)
                        }
                    }

                    val credential = networkAuthenticationChallengeResponse.getCredentialOrThrow(challenge)
                    // Any non-password credential ends the loop with the last 401 still open. The
                    // check below then throws, and the catch closes it.
                    if (credential !is PasswordCredential) {
                        break
                    }

                    // Close the prior failure response - we've got a new one on the way
                    response.close()

                    // Append authentication header and perform a new request
                    response = when {
                        // The NTLM branch takes priority when the server offers both schemes.
                        authSchemeNtlm -> executeNtlmAuthentication(chain, originalRequest, credential)
                        authSchemeBasic -> executeBasicAuthentication(chain, originalRequest, credential)
                        else -> throw IOException("Unsupported authentication scheme.")
                    }

                    // check if authentication error again
                    if (response.isAuthenticationError()) {
                        // credential is invalid, update the credential validation status
                        credential.validationStatus.value = NetworkCredential.ValidationStatus.Invalid
                        // continue to retry authentication
                        challenge.failureCount++
                    } else {
                        // we've authenticated the credential and our credential is valid, update the validation status
                        credential.validationStatus.value = NetworkCredential.ValidationStatus.Valid
                        // return the good response from handling the authentication challenge
                        break
                    }
                }

                // This is reached with a 401 either when retries run out or after a non-password
                // credential.
                if (response.isAuthenticationError()) {
                    throw NetworkAuthenticationException.UnauthorizedException(response.message)
                }
                return response
            }
        } catch (e: Throwable) {
            // This closes whichever response is current, including the one behind the
            // UnauthorizedException thrown above.
            response.close()
            throw e.toIOException()
        }
    }

    /**
     * Executes the basic authentication.
     *
     * @param chain the current intercepter chain.
     * @param originalRequest the original request that needs to be modified with [PasswordCredential].
     * @param credential the credential to send authentication request.
     *
     * @return the server response of the request after appending the basic authentication header
     */
    @Throws(IOException::class)
    private fun executeBasicAuthentication(
        chain: Interceptor.Chain,
        originalRequest: Request,
        credential: PasswordCredential
    ): Response {
        val authRequest: String = okhttp3.Credentials.basic(
            credential.username,
            credential.password
        )
        // header() replaces any Authorization header already on the original request rather than
        // adding a second one.
        val secondRequest = originalRequest.newBuilder()
            .header(AUTHORIZATION_HEADER, authRequest)
            .build()
        return chain.proceed(secondRequest)
    }

    /**
     * Executes the ntlm authentication.
     *
     * @param chain the current intercepter chain.
     * @param originalRequest the original request that needs to be modified with [PasswordCredential].
     * @param credential the credential to send authentication request.
     *
     * @return the server response of the request after appending the ntlm authentication header
     */
    @Throws(IOException::class)
    private fun executeNtlmAuthentication(
        chain: Interceptor.Chain,
        originalRequest: Request,
        credential: PasswordCredential
    ): Response {
        // initial request
        val initialRequest = originalRequest.newBuilder()
            .header(AUTHORIZATION_HEADER, "NTLM $ntlmMsg1")
            .build()
        // Intermediate response & its headers
        val authResponseHeader: String? = chain.proceed(initialRequest).use { response ->
            response.header("WWW-Authenticate")
        }
        // Without the server's type 2 challenge, the type 3 message cannot be built.
        if (authResponseHeader.isNullOrEmpty()) {
            throw IOException("NTLM message2 server response was invalid")
        }

        val username = credential.username
        val password = credential.password
        // This drops the 5-character "NTLM " prefix, so "NTLM abc" becomes "abc". A header shorter
        // than 5 characters throws here, and intercept turns that into an IOException.
        val challenge = authResponseHeader.substring(5)
        // Domain and workstation are passed as null, matching the cached type 1 message.
        val ntlmMsg3 = engine.generateType3Msg(username, password, null, null, challenge)

        // cookies, body, encoding are taken from the original request
        val authenticatedRequest = originalRequest.newBuilder()
            .header(AUTHORIZATION_HEADER, "NTLM $ntlmMsg3")
            .build()
        // The handshake response was already closed by use above, so only this final response
        // stays open.
        return chain.proceed(authenticatedRequest)
    }
}

/**
 * The authentication header key.
 */
private const val AUTHORIZATION_HEADER = "Authorization"

/**
 * Determines if the response is an authentication error.
 */
private fun Response.isAuthenticationError(): Boolean {
    // Only 401 counts, so a 403 after sending credentials is treated as success and marks the
    // credential Valid.
    return code == HttpURLConnection.HTTP_UNAUTHORIZED
}

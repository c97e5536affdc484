package com.sytenix.httpcore.internal

import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse.Cancel
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse.ContinueAndFail
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse.ContinueAndFailWithError
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse.ContinueWithCredential
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.internal.UserAgent

/**
 * Returns the [NetworkCredential] from this [NetworkAuthenticationChallengeResponse], or throws an exception if the response is not a [ContinueWithCredential].
 *
 * @throws OperationCancelledException If this is a [Cancel].
 * @throws Throwable if this is a [ContinueAndFail] or a [ContinueAndFailWithError].
 */
internal fun NetworkAuthenticationChallengeResponse.getCredentialOrThrow(authenticationChallenge: NetworkAuthenticationChallenge): NetworkCredential {
    // A credential comes back only for ContinueWithCredential. Cancel becomes an
    // OperationCancelledException whose cause is the challenge's cause. ContinueAndFail rethrows
    // that cause unchanged. ContinueAndFailWithError throws the handler's own error.
    return when (this) {
        is ContinueWithCredential -> credential
        is Cancel -> throw OperationCancelledException("User cancelled authentication challenge")
            .initCause(authenticationChallenge.cause)

        is ContinueAndFail -> throw authenticationChallenge.cause
        is ContinueAndFailWithError -> throw error
    }
}

/**
 * Converts a [BaseRequest] to an [HttpClientRequest].
 */
internal fun BaseRequest.toHttpClientRequest(): HttpClientRequest {
    // The user agent always comes from UserAgent, not from the BaseRequest.
    return HttpClientRequest.Builder(
        url = url,
    ).parameters(parameters)
        .httpOperation(httpOperation)
        .contentType(contentType)
        .rawData(rawData)
        .fileParts(fileParts)
        .headers(headers)
        .userAgent(UserAgent.toString())
        .build()
}

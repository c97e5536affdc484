package com.sytenix.httpcore.internal

import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse.Cancel
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse.ContinueAndFail
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse.ContinueWithCredential
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Dispatches authentication challenges and routes them to the appropriate authentication handler.
 */
internal class AuthenticationDispatcher {

    /**
     * Queues authentication challenges and holds the handlers and the credential store
     * that the challenges are dispatched to.
     */
    private val challengeQueue by lazy { AuthenticationChallengeQueue(ArcGISEnvironment.scope) }

    /**
     * The handler to process authentication challenges.
     */
    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler? by challengeQueue::arcGISAuthenticationChallengeHandler

    /**
     * The handler to process authentication challenges.
     */
    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler? by challengeQueue::networkAuthenticationChallengeHandler

    /**
     * The credential store used to save and restore network credentials.
     */
    var networkCredentialStore: NetworkCredentialStore by challengeQueue::networkCredentialStore

    /**
     * The callback that is called when the network credential store is cleared.
     */
    var onNetworkCredentialStoreCleared: () -> Unit by challengeQueue::onCredentialStoreCleared

    /**
     * Handles an ArcGIS authentication challenge asynchronously by passing it through the challenge
     * queue and completing the challenge with the handler's response.
     */
    fun handleArcGISChallengeAsync(challenge: ArcGISAuthenticationChallenge): Deferred<Unit> =
        ArcGISEnvironment.scope.async(Dispatchers.IO) {
            // Suspends until a handler responds; the work runs on the IO dispatcher in the
            // environment scope, so callers only get a Deferred.
            val response: ArcGISAuthenticationChallengeResponse = challengeQueue.enqueue(challenge)
            try {
                // The second argument is true only when the handler's error is an
                // ArcGISAuthenticationException.
                when (response) {
                    is ContinueWithCredential -> challenge.continueWithCredential(response.credential)
                    is ContinueAndFailWithError -> challenge.continueWithPlatformApiError(
                        response.error,
                        response.error is ArcGISAuthenticationException
                    )

                    is ContinueAndFail -> challenge.continueAndFail()
                    is Cancel -> challenge.cancel()
                }
            } catch (e: Throwable) {
                // Any failure while completing the challenge, including from
                // continueWithCredential, is reported back to the challenge as a
                // non-authentication error. This means completion failures end as an error rather
                // than leaving the challenge unanswered. The enqueue call sits outside this try.
                challenge.continueWithPlatformApiError(e, false)
            }
        }

    /**
     * Dispatches a Network authentication challenge, returning the response.
     */
    suspend fun handleNetworkAuthenticationChallenge(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse =
        challengeQueue.enqueue(challenge)
}

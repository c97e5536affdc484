package com.sytenix.httpcore.internal

import android.util.Log
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import com.sytenix.mapping.UrlUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import java.io.Closeable
import kotlin.properties.Delegates

/**
 * The AuthenticationChallengeQueue governs how authentication challenges are enqueued and satisfied.
 *
 * Challenges are sent to an actor that invokes them one at a time:
 * - if no challenge is being handled, the new challenge is invoked right away.
 * - otherwise the challenge is queued.
 * - when a challenge has been handled, every queued challenge that matches it is completed with
 *   its response, and the next queued challenge is invoked.
 * - when a network challenge is answered with a credential, the credential is proposed to the
 *   network credential store.
 */
internal class AuthenticationChallengeQueue(private val scope: CoroutineScope) : Closeable {

    /**
     * The callback that is invoked when the NetworkCredentialStore is cleared.
     */
    var onCredentialStoreCleared: () -> Unit by Delegates.observable({}) { _, _, newValue ->
        networkCredentialStore.onStoreCleared = newValue
    }

    /**
     * The NetworkCredentialStore that is used to store credentials for the AuthenticationChallengeQueue.
     */
    var networkCredentialStore: NetworkCredentialStore by Delegates.observable(
        NetworkCredentialStore().also {
            // Property initializers run in declaration order, so onCredentialStoreCleared is
            // already set to its no-op default when the first store is created here.
            it.onStoreCleared = onCredentialStoreCleared
        }
    ) { _, old, new ->
        // notify that the store was replaced, then move the clear callback from the old store
        // to the new one
        onCredentialStoreCleared()
        // The old store is detached so clearing it later no longer fires the callback, and only
        // the current store reports clears.
        old.onStoreCleared = {}
        new.onStoreCleared = onCredentialStoreCleared
    }

    /**
     * The handler currently invoked for [ArcGISAuthenticationChallenge]s.
     */
    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler? = null

    /**
     * The handler currently invoked for [NetworkAuthenticationChallenge]s.
     */
    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler? = null

    /**
     * The actor that processes the challenge messages one at a time.
     * It has unlimited capacity, starts lazily, runs in [scope] and is closed by [close].
     */
    private val queueActor = scope.actor<QueueMsg>(
        capacity = Channel.UNLIMITED,
        start = CoroutineStart.LAZY
    ) {

        // keep track of the current item
        var currentItem: QueueItem? = null
        // challenges waiting to be invoked
        val queue = mutableListOf<QueueItem>()

        // The loop runs until the channel is closed by close().
        for (item in channel) {
            when (item) {
                is QueueMsg.EnqueueChallenge -> {
                    // if there is no active item for authentication, send the challenge,
                    // otherwise add it to the queue
                    if (currentItem == null) {
                        // The current item is set before launching, so an EnqueueChallenge that
                        // arrives while the handler runs is queued instead of invoked at the same
                        // time.
                        currentItem = item.challenge
                        // The handler runs in a child coroutine so this loop keeps receiving
                        // messages while it suspends, including the SanitizeQueueAndProceed that
                        // invokeChallenge sends back.
                        launch {
                            invokeChallenge(item.challenge)
                        }
                    } else {
                        // New items go to the back and the next item is taken from the front, so
                        // the oldest queued challenge is invoked next.
                        queue.add(item.challenge)
                    }
                }

                is QueueMsg.SanitizeQueueAndProceed -> {
                    // set the current item to null
                    currentItem = null
                    // Queued duplicates are completed with the handled response before the next
                    // item is picked, so a matching challenge is never invoked a second time.
                    queue.sanitizeChallenges(item.challenge)

                    val nextItem = queue.firstOrNull()
                    if (nextItem != null) {
                        // The item is taken out before it is invoked, so a later sanitize pass
                        // never completes it as a queued duplicate.
                        queue.remove(nextItem)
                        // send the challenge
                        currentItem = nextItem
                        launch {
                            invokeChallenge(nextItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * A single authentication challenge that is enqueued to the actor.
     *
     * When invoked, it produces a response for its challenge. Queued items that [matches] an
     * invoked item are completed with that item's response instead of being invoked.
     */
    interface QueueItem {

        /**
         * Perform authenticate on this item. This may invoke the [ArcGISAuthenticationChallengeHandler.handleArcGISAuthenticationChallenge] function (async)
         * and wait for it before a response is generated.
         */
        suspend operator fun invoke()

        /**
         * Returns true if [other] is a duplicate of this item, so that this item can be completed
         * with the response of [other].
         */
        fun matches(other: QueueItem): Boolean

        /**
         * Complete [this] Authentication Challenge with information from an existing [QueueItem]
         * @param challenge item to complete this item with -
         * This object Expected to be a duplicate, according to [matches]
         */
        fun complete(challenge: QueueItem)
    }

    /**
     * A [NetworkAuthenticationChallengeQueueItem] handles a challenge and response from a
     * [NetworkAuthenticationChallengeHandler].
     *
     * If the handler responds with a credential, then the [NetworkAuthenticationChallengeQueueItem]
     * proposes the credential to the [networkCredentialStore].
     */
    class NetworkAuthenticationChallengeQueueItem(
        private val handler: NetworkAuthenticationChallengeHandler?,
        internal val challenge: NetworkAuthenticationChallenge,
        private val networkCredentialStore: NetworkCredentialStore
    ) : QueueItem {

        /**
         * The completable response from [handler].
         */
        private val deferred = CompletableDeferred<NetworkAuthenticationChallengeResponse>()

        /**
         * The response that is given by the application's handler.
         */
        var response: NetworkAuthenticationChallengeResponse =
            NetworkAuthenticationChallengeResponse.Cancel
            private set

        /**
         * If response is [NetworkAuthenticationChallengeResponse.ContinueWithCredential],
         * the credential is proposed to the [networkCredentialStore] for the challenge's hostname.
         */
        private suspend fun proposeCredential(response: NetworkAuthenticationChallengeResponse) {
            when (response) {
                is NetworkAuthenticationChallengeResponse.ContinueWithCredential -> {
                    networkCredentialStore.propose(challenge.hostname, response.credential)
                }

                else -> {}
            }
        }

        /**
         * Suspends until the response is ready.
         */
        suspend fun awaitResponse() = deferred.await()

        override fun complete(challenge: QueueItem) {
            // Throws IllegalStateException for the other item type; matches returns false across
            // types, so items paired by sanitizeChallenges always pass.
            check(challenge is NetworkAuthenticationChallengeQueueItem)
            // This copies the response of an item that has already been invoked; if it had not
            // been, the copied value would still be the Cancel default.
            this.response = challenge.response
            deferred.complete(this.response)
        }

        override suspend operator fun invoke() {
            // check the credential store for an existing credential
            val proposedCredential = networkCredentialStore.getCredential(challenge)
            // A stored credential takes priority; the proposed credential and the handler are
            // consulted only when the store has none for this challenge.
            if (proposedCredential != null) {
                response = NetworkAuthenticationChallengeResponse.ContinueWithCredential(proposedCredential)
                deferred.complete(response)
                return
            }

            // try to get a temporary proposed credential
            val tempCred = networkCredentialStore.getProposedCredential(challenge)
            // The handler is reached only when neither the store nor the proposed credentials have
            // a credential.
            if (tempCred != null) {
                response = NetworkAuthenticationChallengeResponse.ContinueWithCredential(tempCred)
                deferred.complete(response)
                return
            }

            // if no credential is found, handle the challenge via a handler
            response = try {
                // The lambda after the elvis runs only when no handler is set; the challenge then
                // logs and answers ContinueAndFail without asking anyone.
                val response = this.handler?.handleNetworkAuthenticationChallenge(challenge) ?: {
                    Log.i(
                        "ArcGIS Maps SDK",
                        "A network authentication error occurred when accessing ${
                            challenge.hostname.ifEmpty { "unknown" }
                        }. A credential may be required. " +
                                "For more information see https://developers.arcgis.com/kotlin/security-and-authentication/."
                    )
                    NetworkAuthenticationChallengeResponse.ContinueAndFail
                }.invoke()

                // attempt to propose the credential, if the response contains one
                proposeCredential(response)
                response
            } catch (e: Throwable) {
                NetworkAuthenticationChallengeResponse.ContinueAndFailWithError(e)
            }

            // complete the challenge with the response
            deferred.complete(response)
        }

        /**
         * [this] is only a match if the other item's [NetworkAuthenticationChallenge.networkAuthenticationType]
         * is the same and [NetworkAuthenticationChallenge.hostname] is the same, ignoring case.
         */
        override fun matches(other: QueueItem): Boolean {
            return when (other) {
                is NetworkAuthenticationChallengeQueueItem -> {
                    // Both the type and the host must match. For example, hosts "Example.com" and
                    // "example.com" with the same type match, and the later one reuses the first
                    // response.
                    other.challenge.networkAuthenticationType == challenge.networkAuthenticationType &&
                            challenge.hostname.equals(other.challenge.hostname, ignoreCase = true)
                }

                else -> false
            }
        }
    }

    /**
     * A [ArcGISAuthenticationChallengeQueueItem] handles a challenge and response from a
     * [ArcGISAuthenticationChallengeHandler].
     */
    class ArcGISAuthenticationChallengeQueueItem(
        private val handler: ArcGISAuthenticationChallengeHandler?,
        internal val challenge: ArcGISAuthenticationChallenge
    ) : QueueItem {

        /**
         * The completable response from [handler].
         */
        private val deferred = CompletableDeferred<ArcGISAuthenticationChallengeResponse>()

        /**
         * The response that is given by the application's handler.
         */
        var response: ArcGISAuthenticationChallengeResponse =
            ArcGISAuthenticationChallengeResponse.Cancel
            private set

        /**
         * Suspends until the response is ready.
         */
        suspend fun awaitResponse() = deferred.await()

        override fun complete(challenge: QueueItem) {
            check(challenge is ArcGISAuthenticationChallengeQueueItem)
            this.response = challenge.response
            deferred.complete(this.response)
        }

        override suspend fun invoke() {
            // A thrown handler error becomes ContinueAndFailWithError, so the deferred below is
            // completed in every case that reaches it.
            response = try {
                handler?.handleArcGISAuthenticationChallenge(challenge) ?: {
                    Log.i(
                        "ArcGIS Maps SDK",
                        "An ArcGIS authentication error occurred when accessing ${
                            UrlUtils.getServerContext(challenge.requestUrl)
                        }. An API key or credential may be required. " +
                                "For more information see https://developers.arcgis.com/kotlin/security-and-authentication/."
                    )
                    ArcGISAuthenticationChallengeResponse.ContinueAndFail
                }.invoke()
            } catch (e: Throwable) {
                ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError(e)
            }

            deferred.complete(response)
        }

        override fun matches(other: QueueItem): Boolean {
            return when (other) {
                is ArcGISAuthenticationChallengeQueueItem -> {
                    challenge.isMatch(other.challenge)
                }

                else -> false
            }
        }
    }

    /**
     * Invokes [challenge], then tells the actor to complete the queued challenges that match it
     * and to proceed with the next one.
     */
    internal suspend fun invokeChallenge(challenge: QueueItem) {
        challenge()
        // This is sent only after challenge() returns, so the item's response is already set when
        // matching items copy it, and only then does the actor free its current slot.
        queueActor.send(QueueMsg.SanitizeQueueAndProceed(challenge))
    }

    /**
     * Closes the associated network credential store and the actor.
     */
    override fun close() {
        this.networkCredentialStore.close()
        // Closing the channel ends the actor's loop after it has processed the messages already
        // sent.
        queueActor.close()
    }

    /**
     * Used as instruction messages sent to the authentication queue actor.
     */
    sealed class QueueMsg {
        /**
         * Instructs the actor to invoke a challenge if it is idle, or else to queue it.
         * A queued challenge may later be deduplicated via [QueueItem.matches].
         */
        data class EnqueueChallenge(val challenge: QueueItem) : QueueMsg()

        /**
         * Instructs the actor that [challenge] has been handled. Every queued [QueueItem] that
         * [QueueItem.matches] it is completed with its result, and the next queued challenge
         * is invoked.
         */
        data class SanitizeQueueAndProceed(val challenge: QueueItem) : QueueMsg()
    }

    /**
     * Enqueues a network authentication challenge and suspends until it has a response.
     *
     * @param challenge the network authentication challenge.
     * @return a response from the authentication challenge.
     */
    suspend fun enqueue(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse {
        val challengeToSend =
            NetworkAuthenticationChallengeQueueItem(
                networkAuthenticationChallengeHandler,
                challenge,
                networkCredentialStore
            )
        // The channel has unlimited capacity, so this send never waits for space; the first send
        // also starts the lazily started actor.
        queueActor.send(QueueMsg.EnqueueChallenge(challengeToSend))
        // Resumes either when this item is invoked or when a matching item handled earlier
        // completes it.
        return challengeToSend.awaitResponse()
    }

    /**
     * Enqueues an ArcGIS authentication challenge and suspends until it has a response.
     *
     * @param challenge the ArcGIS authentication challenge.
     * @return a response from the authentication challenge.
     */
    suspend fun enqueue(challenge: ArcGISAuthenticationChallenge): ArcGISAuthenticationChallengeResponse {
        val challengeToSend =
            ArcGISAuthenticationChallengeQueueItem(arcGISAuthenticationChallengeHandler, challenge)
        // Same as the network overload: the send starts the actor if needed, and the caller waits
        // for its own or a matching response.
        queueActor.send(QueueMsg.EnqueueChallenge(challengeToSend))
        return challengeToSend.awaitResponse()
    }
}

/**
 * Take a [MutableList] of [QueueItem] and update their completion status based on the information
 * in [challenge].
 *
 * Used to unblock suspending functions that match the input [challenge] to produce a uniform result.
 */
internal infix fun MutableList<AuthenticationChallengeQueue.QueueItem>.sanitizeChallenges(
    challenge: AuthenticationChallengeQueue.QueueItem
) {
    // complete and remove every queued item that matches the handled challenge
    val iterator = this.iterator()
    // Removal goes through the iterator so the list can shrink while it is being walked.
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (next.matches(challenge)) {
            next.complete(challenge)
            iterator.remove()
        }
    }
}

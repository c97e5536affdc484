package com.sytenix.httpcore.authentication

import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.Closeable
import java.util.Locale

/**
 * Provides storage of network credentials associated with hosts and servers. The [NetworkCredentialStore]
 * is thread safe and can be accessed from different contexts simultaneously.
 */
public class NetworkCredentialStore(
    /**
     * The CoroutineScope in which the credential store will operate.
     */
    private val scope: CoroutineScope,

    /**
     * An optional [PersistentNetworkCredentialStore] can be set in order to persist credentials
     * in between sessions.
     */
    internal val persistentStore: PersistentNetworkCredentialStore? = null
) : Closeable {

    /**
     * Creates a store operating in a new supervisor scope without persistence.
     */
    public constructor() : this(createSupervisorScope())

    /**
     * Represents a notification that the credential store changed.
     */
    public data class StoreChangedEvent(val action: Action) {
        public sealed class Action {
            /**
             * Emitted when a credential is added to the store.
             *
             * Contains key of the credential and the credential itself.
             */
            public data class CredentialAdded(val key: Key, val addedCredential: NetworkCredential) : Action()

            /**
             * Emitted when a credential in the store is updated.
             *
             * Contains the credential key and the modified credential.
             */
            public data class CredentialUpdated(val key: Key, val updatedCredential: NetworkCredential) : Action()

            /**
             * Emitted when all the credentials are removed from the store.
             *
             * This event is emitted after the [NetworkCredentialStore.removeAll] function is executed.
             */
            public object AllCredentialsRemoved : Action()
        }
    }

    /**
     * The buffer is unbounded, so tryEmit from inside the actor never suspends and never fails.
     * With no replay and no subscriber, emitted events are discarded rather than held.
     */
    private val _credentialStoreChanged = MutableSharedFlow<StoreChangedEvent>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Represents the shared flow of [StoreChangedEvent] that is subscribed to make sure that
     * the credential store changes are persisted.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> = _credentialStoreChanged.asSharedFlow()

    /**
     * A lambda expression that is called to clear state when the credential store is cleared.
     */
    internal var onStoreCleared: () -> Unit = {}

    /**
     * Represents a message sent to the internal credential store actor.
     */
    internal sealed class StoreMsg {
        /**
         * Checks if the user wants to get the [Valid] or [Proposed] credential store.
         */
        sealed class CredentialStoreType {
            object Valid : CredentialStoreType()
            object Proposed : CredentialStoreType()
        }

        /**
         * Wrapper for proposing a given [credential] in the store with a corresponding [key].
         */
        data class Propose(val credential: NetworkCredential, val key: Key, val response: CompletableDeferred<Unit>) : StoreMsg()

        /**
         * Warpper for putting a validated [credential] into the store with a corresponding [key].
         */
        data class PutValid(val credential: NetworkCredential, val key: Key, val response: CompletableDeferred<Unit>) : StoreMsg()

        /**
         * Wrapper for getting the credential from the credential store.
         * [credentialStoreType] represents if you want to get the [Valid] or [Proposed] credential store.
         */
        data class GetCredential(val challenge: NetworkAuthenticationChallenge, val response: CompletableDeferred<NetworkCredential?>, val credentialStoreType: CredentialStoreType) : StoreMsg()

        /**
         * Wrapper for gettting all credentials with the given [hostname] in the valid store.
         */
        data class GetCredentials(
            val hostname: String,
            val response: CompletableDeferred<List<NetworkCredential>>
        ): StoreMsg()

        /**
         * Wrapper for removing all credentials from the credential store.
         */
        data class RemoveAll(val response: CompletableDeferred<Unit>) : StoreMsg()

        /**
         * Wrapper for getting the credential store size.
         */
        data class GetSize(val response: CompletableDeferred<Int>, val credentialStoreType: CredentialStoreType) : StoreMsg()

        /**
         * Wrapper for a proposed [credential] whose validation status has left NotValidated.
         */
        data class Validated(val credential: NetworkCredential, val key: Key) : StoreMsg()
    }

    /**
     * Actor ecapsulating [NetworkCredentialStore] state.
     */
    private val storeActor = scope.actor<StoreMsg>(capacity = Channel.UNLIMITED, start = CoroutineStart.LAZY) {
        // internal credentials
        val validCredentials: MutableMap<Key, NetworkCredential> = mutableMapOf()
        val proposedCredentials: MutableMap<Key, NetworkCredential> = mutableMapOf()
        // The actor's own job is required as the parent for the monitor supervisor below.
        val job = coroutineContext[Job]
        check(job != null)
        // The monitors run in a supervisor that is a child of the actor's job. A failing monitor
        // therefore does not cancel the actor, and cancelling the supervisor leaves the actor
        // running.
        val supervisor = createSupervisorScope(parent = job)
        // Messages are handled one at a time in send order. With unlimited capacity, send never
        // suspends, and the lazily started actor begins on the first send.
        for (msg in channel) {
            when (msg) {
                is StoreMsg.Propose -> {
                    // ServerTrust skips the proposed map entirely, so it never waits on a
                    // validation status.
                    when (msg.credential) {
                        is ServerTrust -> {
                            // server trust is always & immediately valid
                            addCredentialAndNotify(validCredentials, msg.key, msg.credential)
                        }
                        else -> {
                            proposedCredentials[msg.key] = msg.credential
                            supervisor.launch {
                                // monitor changes to validationStatus and move validated credentials to the validCredentials
                                msg.credential.validationStatus
                                    .dropWhile { it == NetworkCredential.ValidationStatus.NotValidated }
                                    .first()
                                // This runs after the first status other than NotValidated, and
                                // hands the result to the actor, which alone touches the maps. If
                                // the status never changes, this coroutine stays suspended until
                                // the supervisor's monitors are cancelled.
                                channel.send(StoreMsg.Validated(msg.credential, msg.key))
                            }
                        }
                    }
                    // The response completes once the credential is registered, not when
                    // validation finishes. A ServerTrust is already valid by this point; other
                    // credentials are only proposed.
                    msg.response.complete(Unit)
                }
                is StoreMsg.PutValid -> {
                    addCredentialAndNotify(validCredentials, msg.key, msg.credential)
                    msg.response.complete(Unit)
                }
                is StoreMsg.GetCredential -> {
                    // Key.create lowercases the hostname, so the challenge matches a stored key
                    // regardless of hostname case. The authentication type must also match.
                    val key = Key.create(msg.challenge.hostname, msg.challenge.networkAuthenticationType)
                    // return credential depending on the external credential store type
                    val credential = when (msg.credentialStoreType) {
                        StoreMsg.CredentialStoreType.Valid -> validCredentials[key]
                        StoreMsg.CredentialStoreType.Proposed -> proposedCredentials[key]
                    }
                    msg.response.complete(credential)
                }
                is StoreMsg.GetCredentials -> {
                    // only the valid store can be used to get a list of credentials
                    // that match the "hostanme" of a URL
                    val result = validCredentials.filter { (key, _) ->
                        key.hostname.equals(msg.hostname, ignoreCase = true)
                    }.values.toList()
                    msg.response.complete(result)
                }
                is StoreMsg.RemoveAll -> {
                    // Both maps are cleared, but only one AllCredentialsRemoved event is emitted,
                    // with no per-key events.
                    validCredentials.clear()
                    proposedCredentials.clear()
                    // Cancelling the supervisor's children stops pending validation monitors, so a
                    // credential proposed before the clear is not moved into the valid map
                    // afterwards. The supervisor itself stays active for later proposals.
                    supervisor.coroutineContext.cancelChildren() // cancel monitoring network authentication challenges
                    // This runs inside the actor, before AllCredentialsRemoved is emitted and
                    // before the caller's removeAll resumes.
                    onStoreCleared()
                    _credentialStoreChanged.tryEmit(StoreChangedEvent(StoreChangedEvent.Action.AllCredentialsRemoved))
                    msg.response.complete(Unit)
                }
                is StoreMsg.Validated -> {
                    // The entry is dropped from the proposed map; it moves to the valid map only
                    // when the status is Valid, and any other status discards it. An entry that a
                    // clear removed meanwhile is not moved.
                    if (proposedCredentials.remove(msg.key, msg.credential) &&
                        msg.credential.validationStatus.value == NetworkCredential.ValidationStatus.Valid
                    ) {
                        addCredentialAndNotify(validCredentials, msg.key, msg.credential)
                    }
                }
                is StoreMsg.GetSize -> {
                    val size = when (msg.credentialStoreType) {
                        StoreMsg.CredentialStoreType.Valid -> validCredentials.size
                        StoreMsg.CredentialStoreType.Proposed -> proposedCredentials.size
                    }
                    msg.response.complete(size)
                }
            }
        }
    }

    /**
     * Emits a credential event using [_credentialStoreChanged], depending on the action that took place.
     */
    private fun addCredentialAndNotify(
        credentials: MutableMap<Key, NetworkCredential>,
        key: Key,
        credential: NetworkCredential
    ) {
        // Presence is checked before the write, so replacing a credential under an existing key
        // emits CredentialUpdated and a new key emits CredentialAdded.
        val keyExists = credentials.containsKey(key)
        credentials[key] = credential
        val action = if (keyExists) {
            StoreChangedEvent.Action.CredentialUpdated(key, credential)
        } else {
            StoreChangedEvent.Action.CredentialAdded(key, credential)
        }
        _credentialStoreChanged.tryEmit(StoreChangedEvent(action))
    }

    /**
     * Helper function for putting valid credentials loaded when [NetworkCredentialStore.createWithPersistence]
     * is called and the [persistentStore] contains previously saved credentials.
     */
    private suspend fun putValid(key: Key, credential: NetworkCredential) {
        val response = CompletableDeferred<Unit>()
        storeActor.send(StoreMsg.PutValid(credential, key, response))
        response.await()
    }

    public companion object {
        /**
         * Constructs the [NetworkCredentialStore] using the specified [persistentStore].
         * Restores any persisted credentials in the [persistentStore] into the new store.
         *
         * @param scope the coroutine scope for the NetworkCredentialStore
         * @param persistentStore the persistent store to be associated with the credential store or null
         */
        internal suspend fun createWithPersistence(scope: CoroutineScope, persistentStore: PersistentNetworkCredentialStore?): Result<NetworkCredentialStore> =
            runCatching {
                val networkCredentialStore = NetworkCredentialStore(scope, persistentStore)
                // Each restored credential goes through the actor and is awaited, so restoring
                // follows the persisted order. No collector is subscribed yet, so the Added or
                // Updated events from restoring are dropped and not written back to the persistent
                // store.
                persistentStore?.getCredentials()?.forEach {
                    networkCredentialStore.putValid(it.key, it.credential)
                }
                // subscribe to changes after restoring persisted credentials
                networkCredentialStore.subscribeCredentialStoreChanged()
                networkCredentialStore
            }.onFailure { if (it is CancellationException) throw it }

        /**
         * Constructs a [NetworkCredentialStore] using the specified [persistentStore]. Restores any
         * persisted credentials in the [persistentStore] into the new store.
         *
         * @param persistentStore the persistent store to be associated with the credential store or
         * null
         */
        internal suspend fun createWithPersistence(persistentStore: PersistentNetworkCredentialStore? = null): Result<NetworkCredentialStore> =
            createWithPersistence(createSupervisorScope(), persistentStore)

        /**
         * Creates a [NetworkCredentialStore] that uses an encrypted persistent store.
         */
        public suspend fun createWithPersistence(): Result<NetworkCredentialStore> {
            // creates credential store with encrypted persistence
            val persistentNetworkCredentialStore = try {
                // A failure to create the encrypted store is returned as a failed Result rather
                // than thrown.
                EncryptedPersistentNetworkCredentialStore.create()
            } catch (e: Throwable) {
                return Result.failure(e)
            }
            // creates a network credential store with the encrypted persistent store
            return createWithPersistence(persistentNetworkCredentialStore)
        }
    }

    /**
     * Subscribes to update [PersistentNetworkCredentialStore] with [StoreChangedEvent].
     * This method performs [update][PersistentNetworkCredentialStore.update] upon the stores' [StoreChangedEvent] event.
     */
    private fun subscribeCredentialStoreChanged() {
        // Without a persistent store nothing collects the events, and they are dropped as they are
        // emitted.
        persistentStore?.let { persistentStore ->
            scope.launch {
                // This collect never completes on its own, so it keeps updating the persistent
                // store until the scope is cancelled.
                credentialStoreChanged.collect { event ->
                    persistentStore.update(event)
                }
            }
        }
    }

    /**
     * Cancels the scope in which the NetworkCredentialStore coroutines are running.
     */
    override fun close() {
        // This cancels the whole scope, including one passed in by the caller. That stops the
        // actor, the validation monitors and the persistence collector.
        scope.coroutineContext.cancel()
    }

    /**
     * Gets a credential from the [NetworkCredentialStore] for the provided [NetworkAuthenticationChallenge],
     * or null if there is no credential.
     */
    internal suspend fun getCredential(challenge: NetworkAuthenticationChallenge): NetworkCredential? {
        val response = CompletableDeferred<NetworkCredential?>()
        storeActor.send(StoreMsg.GetCredential(challenge, response, StoreMsg.CredentialStoreType.Valid))
        return response.await()
    }

    /**
     * Gets the list of credentials for a [hostname] from the [NetworkCredentialStore].
     *
     * @return the list of credentials for [hostname] in the [NetworkCredentialStore], or an
     * empty list if there are no credentials for the [hostname]
     */
    public suspend fun getCredentials(
        hostname: String
    ): Result<List<NetworkCredential>> = runCatching {
        // runCatching would also catch CancellationException, so onFailure rethrows it to let
        // cancellation propagate. Other failures come back as Result.failure.
        val response = CompletableDeferred<List<NetworkCredential>>()
        storeActor.send(StoreMsg.GetCredentials(hostname, response))
        response.await()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Gets a proposed credential from the [NetworkCredentialStore] for the provided [NetworkAuthenticationChallenge],
     * or null if there is no credential.
     */
    internal suspend fun getProposedCredential(challenge: NetworkAuthenticationChallenge): NetworkCredential? {
        val response = CompletableDeferred<NetworkCredential?>()
        storeActor.send(StoreMsg.GetCredential(challenge, response, StoreMsg.CredentialStoreType.Proposed))
        return response.await()
    }

    /**
     * @return the proposed credential size
     */
    internal suspend fun getProposedCredentialsSize(): Int {
        val response = CompletableDeferred<Int>()
        storeActor.send(StoreMsg.GetSize(response, StoreMsg.CredentialStoreType.Proposed))
        return response.await()
    }

    /**
     * @return the valid credential size
     */
    internal suspend fun getSize(): Int {
        val response = CompletableDeferred<Int>()
        storeActor.send(StoreMsg.GetSize(response, StoreMsg.CredentialStoreType.Valid))
        return response.await()
    }

    /**
     * Proposes a network credential to the [NetworkCredentialStore].
     */
    internal suspend fun propose(hostname: String, credential: NetworkCredential) {
        // The key's type comes from the credential itself, so credentials of different types for
        // one host are stored side by side.
        val networkAuthenticationType = credential.toNetworkAuthenticationType()
        val credentialKey = Key.create(hostname, networkAuthenticationType)
        val response = CompletableDeferred<Unit>()
        storeActor.send(StoreMsg.Propose(credential, credentialKey, response))
        response.await()
    }

    /**
     * Removes all credentials stored in the [NetworkCredentialStore].
     */
    public suspend fun removeAll() : Result<Unit> = runCatching {
        val response = CompletableDeferred<Unit>()
        storeActor.send(StoreMsg.RemoveAll(response))
        response.await()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Represents the key that the credential store is indexed by.
     */
    @Serializable
    public data class Key private constructor(
        /**
         * The hostname portion of a URL.
         */
        public val hostname: String,
        /**
         * The network authentication type.
         */
        public val type: NetworkAuthenticationType
    ) : JsonSerializable {

        /**
         * Returns a JSON string representation of the object.
         */
        override fun toJson(): String = Json.encodeToString(this)

        internal companion object {
            /**
             * Creates a [Key] from it's JSON string or null if the JSON is invalid.
             */
            fun fromJsonOrNull(json: String): Key? = runCatching {
                // Decoding calls the constructor through the serializer rather than create, so a
                // decoded hostname is kept exactly as written in the JSON. Invalid JSON gives null
                // instead of an exception.
                Json.decodeFromString<Key>(json)
            }.getOrNull()

            // Every key built in this file goes through here, so stored hostnames are lowercase.
            // For example, "Example.COM" and "example.com" give equal keys.
            fun create(hostname: String, type: NetworkAuthenticationType): Key {
                // Lowercase hostname so matching keys are consistently produced.
                return Key(hostname.lowercase(Locale.getDefault()), type)
            }
        }
    }
}

package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAllCredentialsRemovedCallbackListener
import com.sytenix.internal.jni.CoreArcGISCredentialStore
import com.sytenix.internal.jni.CoreURLUtils
import com.sytenix.internal.jni.CoreCredentialAddedCallbackListener
import com.sytenix.internal.jni.CoreCredentialRemovedCallbackListener
import com.sytenix.internal.jni.CoreCredentialUpdatedCallbackListener
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Stores [ArcGISCredential] objects.
 *
 * Changes to the store are reported through [credentialStoreChanged] and, when a persistent store is set,
 * written to that persistent store.
 */
public class ArcGISCredentialStore internal constructor(
    internal val coreArcGISCredentialStore: CoreArcGISCredentialStore
) : Closeable {

    /**
     * An [CoroutineScope] to be used internally to subscribe and handle credential store changes.
     */
    private var scope: CoroutineScope = createSupervisorScope()

    private var _persistentStore: PersistentArcGISCredentialStore? = null

    /**
     * A [PersistentArcGISCredentialStore] that is persisted across app launches.
     */
    internal val persistentStore: PersistentArcGISCredentialStore?
        get() = _persistentStore

    /**
     * Replay is 0, so events emitted while nothing collects are dropped. The unbounded extra
     * buffer means tryEmit from the native callbacks never suspends and never returns false, so a
     * slow collector cannot stall the callback thread.
     */
    private val _credentialStoreChanged: MutableSharedFlow<StoreChangedEvent> =
        MutableSharedFlow(
            replay = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
            extraBufferCapacity = Int.MAX_VALUE
        )

    /**
     * Notifies the caller when the credential store updates.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> = _credentialStoreChanged.asSharedFlow()

    /**
     * Function listening for newly added credentials.
     */
    private val credentialAddedCallbackListener: CoreCredentialAddedCallbackListener =
        CoreCredentialAddedCallbackListener { credential, requestUrl: String ->
            val arcGISCredential = ArcGISCredential.Factory.convertToPublic(credential)!!
            // The converted credential is asserted non-null, so a null from the core throws inside
            // the callback.
            val key = createKey(arcGISCredential, requestUrl)
            _credentialStoreChanged.tryEmit(
                StoreChangedEvent(StoreChangedEvent.Action.CredentialAdded(arcGISCredential, key))
            )
        }

    /**
     * Function listening for removed credentials.
     */
    private val credentialRemovedCallbackListener: CoreCredentialRemovedCallbackListener =
        CoreCredentialRemovedCallbackListener { credential, requestUrl: String ->
            val arcGISCredential = ArcGISCredential.Factory.convertToPublic(credential)!!
            val key = createKey(arcGISCredential, requestUrl)
            _credentialStoreChanged.tryEmit(
                StoreChangedEvent(StoreChangedEvent.Action.CredentialRemoved(arcGISCredential, key))
            )
        }

    /**
     * Function listening for updated credentials.
     */
    private val credentialUpdatedCallbackListener: CoreCredentialUpdatedCallbackListener =
        CoreCredentialUpdatedCallbackListener { credential, requestUrl: String ->
            val arcGISCredential = ArcGISCredential.Factory.convertToPublic(credential)!!
            val key = createKey(arcGISCredential, requestUrl)
            _credentialStoreChanged.tryEmit(
                StoreChangedEvent(StoreChangedEvent.Action.CredentialUpdated(arcGISCredential, key))
            )
        }

    /**
     * Function listening for all removed credentials.
     */
    private val allCredentialsRemovedCallbackListener: CoreAllCredentialsRemovedCallbackListener =
        CoreAllCredentialsRemovedCallbackListener {
            // This event carries no credential or key, so collectors must clear everything they
            // mirror.
            _credentialStoreChanged.tryEmit(
                StoreChangedEvent(StoreChangedEvent.Action.AllCredentialsRemoved)
            )
        }

    /**
     * Property initializers and init blocks run in declaration order. The four listener properties
     * must stay above this block, or null listeners would be registered with the core store.
     */
    init {
        coreArcGISCredentialStore.apply {
            setCredentialAddedCallback(credentialAddedCallbackListener)
            setCredentialRemovedCallback(credentialRemovedCallbackListener)
            setCredentialUpdatedCallback(credentialUpdatedCallbackListener)
            setAllCredentialsRemovedCallback(allCredentialsRemovedCallbackListener)
        }
    }

    /**
     * Creates an empty [ArcGISCredentialStore].
     */
    public constructor(): this(CoreArcGISCredentialStore()) {

    }

    /**
     * Subscribe to credential store changes and forward them to the persistent store, if any.
     */
    private fun subscribeCredentialStoreChanged(): Unit {
        // A collector is launched only when a persistent store is set. It is called only from
        // create, so there is at most one collector per store.
        persistentStore?.let {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // collect on a SharedFlow never completes, so this coroutine lives until the scope
                // is cancelled.
                credentialStoreChanged.collect { event -> update(persistentStore = it, event = event) }
            }
        }
    }

    /**
     * Adds the specified [ArcGISCredential] to this credential store.
     *
     * @see add
     */
    public fun add(arcGISCredential: ArcGISCredential): Unit {
        return coreArcGISCredentialStore.add(arcGISCredential.coreArcGISCredential)
    }

    /**
     * Adds the specified [ArcGISCredential] to this credential store for the [url].
     *
     * @return [Result] holding `com.sytenix.exceptions.ArcGISAuthenticationException.CredentialCannotBeSharedException`
     * in case of that failure; any other exception is thrown.
     * @see [add]
     */
    public fun add(arcGISCredential: ArcGISCredential, url: String): Result<Unit> {
        // Only CredentialCannotBeSharedException becomes a failed Result; every other exception
        // propagates to the caller.
        return runCatching {
            coreArcGISCredentialStore.addForURL(arcGISCredential.coreArcGISCredential, url)
       }.throwIfNotIn(ArcGISAuthenticationException.CredentialCannotBeSharedException::class)
    }

    /**
     * Cancels listening to changes to the credential store.
     */
    override fun close() {
        // This cancels whatever scope create received, including one supplied by the caller. Only
        // the persistence forwarding stops: core callbacks still emit to credentialStoreChanged,
        // and collectors in other scopes keep receiving.
        scope.coroutineContext.cancel()
    }

    /**
     * Returns the [ArcGISCredential] matching the specified [url], if any.
     */
    public fun getCredential(url: String): ArcGISCredential? {
        return ArcGISCredential.Factory.convertToPublic(coreArcGISCredentialStore.getCredential(url))
    }

    /**
     * Returns a list of [ArcGISCredential] objects currently residing in the store.
     */
    public fun getCredentials(): List<ArcGISCredential> {
        return coreArcGISCredentialStore.getCredentials().convertToPublic()
    }

    /**
     * Returns the IAP [ArcGISCredential] registered for a host behind a proxy, if any.
     */
     internal fun getIapCredentialForHostBehindProxy(host: String): ArcGISCredential? {
        return ArcGISCredential.Factory.convertToPublic(coreArcGISCredentialStore.getIAPCredentialForHostBehindProxy(host))
    }

    /**
     * Returns `true` if the credential was removed successfully. Otherwise, `false`.
     *
     * @param arcGISCredential The [ArcGISCredential] to remove from the credential store.
     *
     * @see ArcGISCredential
     */
    public fun remove(arcGISCredential: ArcGISCredential): Boolean {
        return coreArcGISCredentialStore.remove(arcGISCredential.coreArcGISCredential)
    }

    /**
     * Removes all credentials from this credential store.
     */
    public fun removeAll(): Unit {
        coreArcGISCredentialStore.removeAll()
    }

    /**
     * Removes the [ArcGISCredential] objects matching the specified [url] and returns the ones that were removed.
     */
    public fun removeCredentials(url: String): List<ArcGISCredential> {
        return coreArcGISCredentialStore.removeCredentials(url).convertToPublic()
    }

    /**
     * The key a credential is stored under: its server context when the core reports that,
     * otherwise the URL it was added for.
     */
    private fun createKey(credential: ArcGISCredential, requestUrl: String): Key {
        val serverContext = CoreURLUtils.getServerContext(requestUrl)
        return if (serverContext == requestUrl) Key.ServerContext(serverContext) else Key.Url(requestUrl)
    }

    /**
     * Mirrors a change of this store into the persistent store.
     */
    private suspend fun update(persistentStore: PersistentArcGISCredentialStore, event: StoreChangedEvent) {
        when (val action = event.action) {
            is StoreChangedEvent.Action.CredentialAdded ->
                persistentStore.add(PersistentArcGISCredentialStore.Entry(action.key, action.addedCredential))
            is StoreChangedEvent.Action.CredentialRemoved ->
                persistentStore.remove(PersistentArcGISCredentialStore.Entry(action.key, action.removedCredential))
            is StoreChangedEvent.Action.CredentialUpdated ->
                persistentStore.update(PersistentArcGISCredentialStore.Entry(action.key, action.updatedCredential))
            StoreChangedEvent.Action.AllCredentialsRemoved -> persistentStore.removeAll()
        }
    }

    /**
     * Wrapping goes through the primary constructor, so the init block registers this instance's
     * listeners on the wrapped core store.
     */
    public object Factory : WrappingFactory<CoreArcGISCredentialStore, ArcGISCredentialStore>(::ArcGISCredentialStore)

    /**
     * The key under which a credential is stored: either a server context or a URL provided by the application.
     */
    @Serializable
    public sealed class Key : JsonSerializable {

        /**
         * The URL defined by the application for which this credential was added.
         */
        @Serializable
        @SerialName("url")
        public data class Url(
            public val url: String
        ) : Key()

        /**
         * The server context key for which this credential was added.
         */
        @Serializable
        @SerialName("servercontext")
        public data class ServerContext(
            public val serverContext: String
        ) : Key()

        /**
         * Serializes this Key instance to a JSON string.
         */
        override fun toJson(): String {
            /**
             * The sealed Key serializer is used, not the subclass one, so the output carries the
             * class discriminator. For example, Url("a") gives {"type":"url","url":"a"}. Without
             * the "type" field, fromJsonOrNull could not tell the subclass.
             */
            return Json.encodeToString(serializer(), this)
        }

        public companion object {

            /**
             * Deserializes a JSON string into a [Key] instance, or returns `null` if that fails.
             */
            public fun fromJsonOrNull(json: String): Key? {
                return runCatching {
                    // Malformed JSON, an unknown "type" value, or an unexpected field all fail
                    // under the default Json settings and yield null instead of throwing.
                    Json.decodeFromString<Key>(json)
                }.getOrNull()
            }
        }
    }

    /**
     * Emitted when the credential store updates.
     */
    public data class StoreChangedEvent
    public constructor(
        public val action: Action,
    ) {

        public sealed class Action {
            /**
             * Emitted when a credential is added to the credential store.
             */
            public data class CredentialAdded public constructor(
                public val addedCredential: ArcGISCredential,
                public val key: Key
            ) : Action()

            /**
             * Emitted when a credential is removed from the credential store.
             */
            public data class CredentialRemoved public constructor(
                public val removedCredential: ArcGISCredential,
                public val key: Key
            ) : Action()

            /**
             * Emitted when a credential is updated in the credential store.
             */
            public data class CredentialUpdated public constructor(
                public val updatedCredential: ArcGISCredential,
                public val key: Key
            ) : Action()

            /**
             * Emitted when all credential are removed from the credential store.
             */
            public object AllCredentialsRemoved : Action()
        }
    }

    public companion object {
        /**
         * Creates a new [ArcGISCredentialStore] that uses [scope] internally and is seeded from [persistentStore].
         *
         * @param persistentStore A [PersistentArcGISCredentialStore] that is persisted across launches.
         */
        internal suspend fun create(
            scope: CoroutineScope,
            persistentStore: PersistentArcGISCredentialStore? = null
        ): Result<ArcGISCredentialStore> {
            // Any exception thrown while seeding from the persistent store turns into a failed
            // Result, and the partly built store is discarded.
            return runCatching {
                val store = ArcGISCredentialStore()
                store._persistentStore = persistentStore
                // The scope is set before subscribeCredentialStoreChanged, so the forwarding
                // coroutine runs in this scope rather than the one from the field initializer.
                store.scope = scope
                // ServerContext entries are re-added without a URL, and Url entries are re-added
                // for their stored URL, matching the two add overloads.
                persistentStore?.getCredentials()?.forEach { entry ->
                    when (val key = entry.key) {
                        is Key.ServerContext -> store.add(arcGISCredential = entry.credential)
                        is Key.Url -> store.add(
                            arcGISCredential = entry.credential,
                            url = key.url
                        )
                    }
                }
                // This runs only after the persistent entries are re-added above. The events for
                // those adds are emitted while nothing collects, so they are dropped and never
                // written back into the persistent store they came from.
                store.subscribeCredentialStoreChanged()
                return@runCatching store
            }.onFailure { exception ->
                // Cancellation is propagated instead of being returned as a failure.
                if (exception is CancellationException) throw exception
            }
        }

        /**
         * Creates a new [ArcGISCredentialStore] with its own [CoroutineScope].
         *
         * @param persistentStore A [PersistentArcGISCredentialStore] that is persisted across launches.
         */
        internal suspend fun create(
            persistentStore: PersistentArcGISCredentialStore? = null
        ): Result<ArcGISCredentialStore> {
            // Each call creates a fresh supervisor scope, so one failing collector does not cancel
            // sibling coroutines.
            return create(createSupervisorScope(), persistentStore)
        }

        /**
         * Creates a new [ArcGISCredentialStore] backed by an [EncryptedPersistentArcGISCredentialStore].
         *
         * @see EncryptedPersistentArcGISCredentialStore
         */
        public suspend fun createWithPersistence(): Result<ArcGISCredentialStore> {
            // Failure to create the encrypted store is returned as a failed Result, and no
            // credential store is built.
            val persistentStore = try {
                EncryptedPersistentArcGISCredentialStore.create()
            } catch (exception: Throwable) {
                return Result.failure(exception)
            }
            return create(persistentStore)
        }
    }
}

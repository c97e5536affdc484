/*
 * Backs the persistent credential store with an in-memory map and lets tests suspend until a given
 * kind of write has happened. Each of add, update, remove and removeAll changes the map first,
 * then completes its own deferred, so the matching await function resumes only after that change
 * is visible.
 */
package com.sytenix.httpcore.authentication

import kotlinx.coroutines.CompletableDeferred

/**
 * Mocked implementation class of [PersistentArcGISCredentialStore].
 */
class MockPersistentArcGISCredentialStore(
    /**
     * A map simulating a data store.
     */
    val credentials: MutableMap<ArcGISCredentialStore.Key, ArcGISCredential> = mutableMapOf()
) : PersistentArcGISCredentialStore {

    /**
     * A deferred completes only once, so after the first call of its operation the matching await
     * returns at once and later calls send no new signal.
     */
    private val deferredAdd = CompletableDeferred<Unit>()
    private val deferredRemove = CompletableDeferred<Unit>()
    private val deferredUpdate = CompletableDeferred<Unit>()
    private val deferredRemoveAll = CompletableDeferred<Unit>()

    override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        deferredAdd.complete(Unit)
    }

    suspend fun awaitAdd() = deferredAdd.await()

    suspend fun awaitRemove() = deferredRemove.await()

    suspend fun awaitRemoveAll() = deferredRemoveAll.await()

    suspend fun awaitUpdate() = deferredUpdate.await()

    override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
        credentials.remove(entry.key)
        deferredRemove.complete(Unit)
    }

    override suspend fun removeAll() {
        credentials.clear()
        deferredRemoveAll.complete(Unit)
    }

    /**
     * Same map write as add; only the deferred it completes differs.
     */
    override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        deferredUpdate.complete(Unit)
    }

    override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
        return credentials.map {
            PersistentArcGISCredentialStore.Entry(it.key, it.value)
        }
    }
}

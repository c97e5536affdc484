/*
 * Keeps network credentials in an in-memory map and publishes the map's size through state flows
 * after each write. Each of add, remove and removeAll sets its own flow, so a test can wait for an
 * operation by watching for an expected count.
 */
package com.sytenix.httpcore.authentication

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Mocked implementation class of [PersistentNetworkCredentialStore].
 */
class MockPersistentNetworkCredentialStore(
    /**
     * A map simulating a data store.
     */
    val credentials: MutableMap<NetworkCredentialStore.Key, NetworkCredential> = mutableMapOf()
) : PersistentNetworkCredentialStore {

    /**
     * All three flows start at the initial map size, and a state flow drops equal values, so
     * re-adding an existing key or removing a missing one emits nothing new.
     */
    val credentialAdded = MutableStateFlow(credentials.size)
    val credentialRemoved = MutableStateFlow(credentials.size)
    val allCredentialsRemoved = MutableStateFlow(credentials.size)

    override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        credentialAdded.value = credentials.size
    }

    override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
        credentials.remove(entry.key)
        credentialRemoved.value = credentials.size
    }

    override suspend fun removeAll() {
        credentials.clear()
        allCredentialsRemoved.value = credentials.size
    }

    override suspend fun getCredentials(): List<PersistentNetworkCredentialStore.Entry> {
        return credentials.map {
            PersistentNetworkCredentialStore.Entry(it.key, it.value)
        }
    }
}

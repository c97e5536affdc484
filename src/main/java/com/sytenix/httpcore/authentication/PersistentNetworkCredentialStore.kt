package com.sytenix.httpcore.authentication

/**
 * A store that keeps the entries of a [NetworkCredentialStore] across runs of the program.
 */
public interface PersistentNetworkCredentialStore {
    /**
     * An entry of the store: a credential and the key it is stored under.
     */
    public data class Entry(val key: NetworkCredentialStore.Key, val credential: NetworkCredential)

    public suspend fun add(entry: Entry)

    public suspend fun remove(entry: Entry)

    public suspend fun removeAll()

    public suspend fun getCredentials(): List<Entry>
}

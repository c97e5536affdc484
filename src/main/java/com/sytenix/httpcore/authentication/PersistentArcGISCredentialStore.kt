package com.sytenix.httpcore.authentication

/**
 * A store that keeps the entries of an [ArcGISCredentialStore] across runs of the program.
 */
public interface PersistentArcGISCredentialStore {
    /**
     * An entry of the store: a credential and the key it is stored under.
     */
    public data class Entry(val key: ArcGISCredentialStore.Key, val credential: ArcGISCredential)

    public suspend fun add(entry: Entry)

    public suspend fun update(entry: Entry)

    public suspend fun remove(entry: Entry)

    public suspend fun removeAll()

    public suspend fun getCredentials(): List<Entry>
}

/*
 * Replays one change event from the in-memory credential store onto the persistent store, turning
 * additions and updates into entries keyed as in the event and clearing everything on a full
 * removal.
 */
package com.sytenix.httpcore.authentication

/**
 * Update a Persistent Network Credential Store when a Network Credential Store change event happens
 */
internal suspend fun PersistentNetworkCredentialStore.update(storeChangedEvent: NetworkCredentialStore.StoreChangedEvent) {
    when (val storeChangedAction = storeChangedEvent.action) {
        is NetworkCredentialStore.StoreChangedEvent.Action.CredentialAdded -> {
            add(PersistentNetworkCredentialStore.Entry(storeChangedAction.key, storeChangedAction.addedCredential))
        }
        is NetworkCredentialStore.StoreChangedEvent.Action.CredentialUpdated -> {
            // Updates are persisted the same way as additions, through add with the new
            // credential.
            add(PersistentNetworkCredentialStore.Entry(storeChangedAction.key, storeChangedAction.updatedCredential))
        }
        is NetworkCredentialStore.StoreChangedEvent.Action.AllCredentialsRemoved -> {
            removeAll()
        }
    }
}

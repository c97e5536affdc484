package com.sytenix.internal.io

import com.sytenix.mapping.PortalItemStringSerializer
import com.sytenix.portal.Portal
import com.sytenix.portal.internal.PortalItemsSearchResults

import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Decodes the string using the serializer while holding the lock of the lockable string serializer.
 * The resourceAction is called on the lockable string serializer first so resources can be properly set up.
 */
internal suspend fun <T, S, R : Any> Json.decodeFromStringWithLockingStringSerializer(
    serializer: KSerializer<T>,
    encodedString: String,
    lockableStringSerializer: LockableStringSerializer<S, R>,
    resourceAction: LockableStringSerializer<S, R>.() -> Unit = {}
): T {
    // The resource is set inside the lock so another decode cannot replace it on the shared
    // serializer before this decode finishes.
    return lockableStringSerializer.lock.withLock {
        lockableStringSerializer.resourceAction()
        // Runs after resourceAction, so nested string serializers see the resource set for this
        // call.
        decodeFromString(serializer, encodedString)
    }
}

internal suspend fun Json.decodePortalItemsSearchResults(encodedString: String, portal: Portal): PortalItemsSearchResults {
    // The portal is stored on the shared serializer as its resource for the length of this decode.
    return decodeFromStringWithLockingStringSerializer(
        PortalItemsSearchResults.serializer(),
        encodedString,
        PortalItemStringSerializer
    ) { resource = portal }
}

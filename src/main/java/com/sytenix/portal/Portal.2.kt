package com.sytenix.portal

import com.sytenix.internal.jni.CoreElement

/**
 * Computed on every read rather than stored, from the portal's current corePortal.
 */
internal val Portal.coreElementForPortal: CoreElement
    get() =
        CoreElement.fromPortal(corePortal)

/**
 * Helper method to re-fetch portal info when newly authenticated user info is available but hasn't been updated in portal info yet.
 */
internal suspend fun Result<PortalInfo>.refetchPortalInfoIfNeeded(portal: Portal): Result<PortalInfo> {
    // A failed result, or any result when the connection is not Authenticated, is returned
    // unchanged.
    var portalInfoResult = this
    if (portalInfoResult.isSuccess && portal.connection is Portal.Connection.Authenticated) {
        val portalInfo = portalInfoResult.getOrNull()
        val shouldRefetchPortalInfo = portalInfo?.user == null
        // A missing or null user on an authenticated portal means the user info has not reached
        // portal info yet.
        if (shouldRefetchPortalInfo) {
            // Set before the fetch so that the refetch runs with it in effect.
            portal.shouldForceArcGISAuthentication.set(true)
            // The refetched result replaces the original even if it fails.
            portalInfoResult = portal.fetchPortalInfo(portal.authenticationMode)
        }
    }
    return portalInfoResult
}

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewRefreshMode

/**
 * The view refresh modes that a viewpoint can follow when posting an HTTP GET request from
 * a KmlNetworkLink.
 */
public sealed class KmlViewRefreshMode(
    internal val coreKmlViewRefreshMode: CoreKMLViewRefreshMode,
) {
    /**
     * View-based refresh is not enabled.
     */
    public object Never : KmlViewRefreshMode(CoreKMLViewRefreshMode.NEVER)

    /**
     * Refresh based on the stop of movement of the geographic view.
     */
    public object OnStop : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONSTOP)

    /**
     * Refresh based on a specific request for refresh, according to elapsed time or
     * bounding box.
     */
    public object OnRequest : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREQUEST)

    /**
     * Update only when the region becomes active, according to Lod information.
     */
    public object OnRegion : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREGION)

    /**
     * Converts core refresh modes back to the shared singleton objects used by the public API.
     */
    internal object Factory {
        fun convertToPublic(coreKmlViewRefreshMode: CoreKMLViewRefreshMode): KmlViewRefreshMode {
            // Each of the four known core modes maps to exactly one object. Any other value throws
            // IllegalArgumentException, so adding a core mode also requires an object and a branch
            // here.
            return when (coreKmlViewRefreshMode) {
                CoreKMLViewRefreshMode.NEVER -> Never
                CoreKMLViewRefreshMode.ONSTOP -> OnStop
                CoreKMLViewRefreshMode.ONREQUEST -> OnRequest
                CoreKMLViewRefreshMode.ONREGION -> OnRegion
                else -> throw IllegalArgumentException("Could not convert internal CoreKMLViewRefreshMode enum value to public type.")
            }
        }
    }

}

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreNoDataTileBehavior

/**
 * Represents how TiledLayer handles missing or unavailable tiles.
 */
public sealed class NoDataTileBehavior private constructor(internal val coreNoDataTileBehavior: CoreNoDataTileBehavior) {
    /**
     * Download the next level tile and use it for up-sampling.
     */
    public object UpSample : NoDataTileBehavior(coreNoDataTileBehavior = CoreNoDataTileBehavior.UPSAMPLE)
    /**
     * Leave missing tiles blank.
     */
    public object Blank : NoDataTileBehavior(coreNoDataTileBehavior = CoreNoDataTileBehavior.BLANK)
    /**
     * Show a standard error tile for the missing map tile.
     */
    public object Show : NoDataTileBehavior(coreNoDataTileBehavior = CoreNoDataTileBehavior.SHOW)
    /**
     * Unknown NoDataTileBehavior enum type.
     */
    public object Unknown : NoDataTileBehavior(coreNoDataTileBehavior = CoreNoDataTileBehavior.UNKNOWN)


    /**
     * Factory object.
     */
    internal object Factory {
        /**
         *  Create a [NoDataTileBehavior] object from a [CoreNoDataTileBehavior].
         */
        fun convertToPublic(coreNoDataTileBehavior: CoreNoDataTileBehavior) = when (coreNoDataTileBehavior) {
            // Each core behavior maps to the object built with the same core value, so the
            // conversion round-trips. UNKNOWN becomes Unknown rather than an error. Any core value
            // without a branch here throws IllegalArgumentException, so a new core behavior needs
            // both an object and a branch.
            CoreNoDataTileBehavior.UPSAMPLE -> UpSample
            CoreNoDataTileBehavior.BLANK -> Blank
            CoreNoDataTileBehavior.SHOW -> Show
            CoreNoDataTileBehavior.UNKNOWN -> Unknown
            else -> throw IllegalArgumentException("Could not convert internal CoreNoDataTileBehavior enum value to public type.")
        }
    }
}

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureTilingMode

/**
 * Defines the behavior when the server supports feature tiling.
 */
public sealed class FeatureTilingMode private constructor(
    internal val coreFeatureTilingMode: CoreFeatureTilingMode
) {

    /**
     * The client will request features from the service using feature tiles, only if the
     * feature layer supports the feature tiles. If the service doesn't support feature tiles a
     * traditional unified feature request is made.
     */
    public object EnabledWhenSupported : FeatureTilingMode(CoreFeatureTilingMode.ENABLEDWHENSUPPORTED)

    /**
     * Feature tiles will only be requested if server supports feature tiles and the
     * client's current extent is fully contained within that of the existing feature tile
     * cache, excluding scale. If the service doesn't support feature tiles a traditional
     * unified feature request is made.
     */
    public object EnabledWithFullResolutionWhenSupported : FeatureTilingMode(CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED)

    /**
     * Feature tiles will never be requested, even if the service supports it.
     */
    public object Disabled : FeatureTilingMode(CoreFeatureTilingMode.DISABLED)

    /**
     * @suppress
     */
    public object Factory {
        /**
         * @suppress
         */
        public fun convertToPublic(coreFeatureTilingMode: CoreFeatureTilingMode): FeatureTilingMode = when(coreFeatureTilingMode) {
            // Branches match by value, so their order need not follow the declaration order.
            CoreFeatureTilingMode.ENABLEDWHENSUPPORTED -> EnabledWhenSupported
            CoreFeatureTilingMode.DISABLED -> Disabled
            // Any core value missing from these branches throws IllegalArgumentException. A new
            // core tiling mode therefore needs both an object and a branch here.
            CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED -> EnabledWithFullResolutionWhenSupported
            else -> throw IllegalArgumentException("Could not convert internal CoreFeatureTilingMode enum value to public type.")
        }
    }
}

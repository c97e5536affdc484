package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayerStyle

/**
 * Specifies one of the three map data styles that can be used with Bing Maps.: aerial, road, and hybrid.
 *
 * @property[coreBingMapsLayerStyle]: the core bing maps imagery style
 */
public sealed class BingMapsLayerStyle private constructor(
    internal val coreBingMapsLayerStyle: CoreBingMapsLayerStyle) {

    /**
     * Represents aerial style imagery.
     */
    public object Aerial : BingMapsLayerStyle(CoreBingMapsLayerStyle.AERIAL)

    /**
     * Represents aerial with road style imagery.
     */
    public object Hybrid : BingMapsLayerStyle(CoreBingMapsLayerStyle.HYBRID)

    /**
     * Represents road style imagery.
     */
    public object Road : BingMapsLayerStyle(CoreBingMapsLayerStyle.ROAD)

    public object Factory {
        /**
         * Core styles map to the shared singleton objects, so styles can be compared by identity.
         */
        public fun convertToPublic(coreBingMapsLayerStyle: CoreBingMapsLayerStyle): BingMapsLayerStyle = when (coreBingMapsLayerStyle) {
            CoreBingMapsLayerStyle.AERIAL -> Aerial
            CoreBingMapsLayerStyle.HYBRID -> Hybrid
            CoreBingMapsLayerStyle.ROAD -> Road
            // UNKNOWN has no public style. It throws, as does any other core value, so the style
            // getter can throw too.
            CoreBingMapsLayerStyle.UNKNOWN -> throw IllegalArgumentException(
                "Could not convert internal BingMapsLayerStyle value to public type."
            )
            else -> throw IllegalArgumentException(
                "Could not convert internal CoreBingMapsLayerStyle enum value to public type."
            )
        }
    }
}

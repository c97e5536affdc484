/*
 * Pairs the public tiling scheme objects with native CoreSceneViewTilingScheme values. Each object
 * holds its native value, and Factory.convertToPublic maps a native value back to its object.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneViewTilingScheme

/**
 * The tiling scheme for a scene view.
 */
public sealed class SceneViewTilingScheme(internal val coreSceneViewTilingScheme: CoreSceneViewTilingScheme) {

    /**
     * The geographic tiling scheme.
     */
    public object Geographic : SceneViewTilingScheme(CoreSceneViewTilingScheme.GEOGRAPHIC)

    /**
     * The web Mercator tiling scheme.
     */
    public object WebMercator : SceneViewTilingScheme(CoreSceneViewTilingScheme.WEBMERCATOR)

    internal object Factory {
        fun convertToPublic(coreSceneViewTilingScheme: CoreSceneViewTilingScheme): SceneViewTilingScheme {
            // Only GEOGRAPHIC and WEBMERCATOR convert; any other native value throws
            // IllegalArgumentException instead of falling back to a default.
            return when (coreSceneViewTilingScheme) {
                CoreSceneViewTilingScheme.GEOGRAPHIC -> Geographic
                CoreSceneViewTilingScheme.WEBMERCATOR -> WebMercator
                else -> throw IllegalArgumentException("Could not convert internal CoreSceneViewTilingScheme enum value to public type.")
            }
        }
    }
}

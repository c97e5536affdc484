package com.sytenix.mapping.symbology.raster

import com.sytenix.Color
import com.sytenix.internal.jni.CoreColormap
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A colormap built from a collection of colors.
 */
public class Colormap internal constructor(internal val coreColormap: CoreColormap){

    /**
     * Builds a colormap from colors through the core object, then wraps it with Factory.
     */
    public companion object {
        /**
         * Creates a new colormap object.
         *
         * @param colors a collection of [Colormap] colors.
         */
        public fun create(colors: Iterable<Color>): Colormap {
            // The colors become a core vector of COLOR elements. The !! makes create throw rather
            // than return null if no wrapper comes back.
            return Factory.convertToPublic(
                CoreColormap.createWithColors(colors.createCoreVector(CoreElementType.COLOR))
            )!!
        }
    }

    /**
     * The factory to create a [Colormap] object from a [CoreColormap] object.
     */
    public object Factory : WrappingFactory<CoreColormap, Colormap>(
        ::Colormap
    )
}

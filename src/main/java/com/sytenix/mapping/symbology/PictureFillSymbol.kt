/*
 * Wraps a CorePictureFillSymbol as a public FillSymbol whose wrappers the Factory can cache by
 * core object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A fill symbol that fills polygons with an image.
 */
public class PictureFillSymbol internal constructor(
    internal val corePictureFillSymbol: CorePictureFillSymbol,
    addToCache: Boolean
) : FillSymbol(corePictureFillSymbol) {

    /**
     * Runs after the FillSymbol constructor and registers this wrapper in Factory's cache only
     * when addToCache is true.
     */
    init {
        if (addToCache) {
            Factory.cache(corePictureFillSymbol, this)
        }
    }

    /**
     * Wraps a new core clone; !! throws on a null result.
     */
    override fun clone(): PictureFillSymbol = Factory.convertToPublic(corePictureFillSymbol.clone() as CorePictureFillSymbol)!!

    internal object Factory : WrapperCachingFactory<CorePictureFillSymbol, PictureFillSymbol>(::PictureFillSymbol)
}

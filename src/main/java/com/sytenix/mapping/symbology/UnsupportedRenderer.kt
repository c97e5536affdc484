package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that represents a fall back when the representation in JSON is not supported by the current ArcGIS Maps SDK version.
 * This class can be used to preserve existing renderer from JSON allowing a different round trip of the information.
 * This class does not provide any renderer but will round trip it in JSON without alterations to ensure no information is lost.
 */
public class UnsupportedRenderer internal constructor(
    internal val coreUnsupportedRenderer: CoreUnsupportedRenderer,
    addToCache: Boolean
) : Renderer(coreUnsupportedRenderer) {

    /**
     * Registers this wrapper so Factory lookups for this core renderer can return this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUnsupportedRenderer, this)
        }
    }

    /**
     * Clones the core renderer and wraps the copy. A failed cast or a null from Factory throws.
     */
    public override fun clone(): UnsupportedRenderer =
        Factory.convertToPublic(coreUnsupportedRenderer.clone() as CoreUnsupportedRenderer)!!

    internal object Factory : WrapperCachingFactory<CoreUnsupportedRenderer, UnsupportedRenderer>(::UnsupportedRenderer)
}

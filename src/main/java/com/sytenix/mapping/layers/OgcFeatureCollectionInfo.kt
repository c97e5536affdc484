/*
 * Wraps a core OGC feature collection info object, reading its ID, description and title from the
 * core object on every access, but converting the extent once and keeping the result. A new
 * wrapper can register itself in Factory's cache under its core object.
 */
package com.sytenix.mapping.layers

import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreOGCFeatureCollectionInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Provides metadata information for an OGC feature collection.
 */
public class OgcFeatureCollectionInfo internal constructor(
    internal val coreOgcFeatureCollectionInfo: CoreOGCFeatureCollectionInfo,
    addToCache: Boolean
) {
    init {
        if (addToCache) {
            Factory.cache(coreOgcFeatureCollectionInfo, this)
        }
    }

    /**
     * The collection ID.
     */
    public val collectionId: String
        get() = coreOgcFeatureCollectionInfo.collectionId

    /**
     * The feature collection description.
     */
    public val description: String
        get() = coreOgcFeatureCollectionInfo.description

    /**
     * The extent of the feature collection.
     */
    public val extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreOgcFeatureCollectionInfo.extent).also {
            // A null conversion result is not stored, so later reads convert again until a
            // non-null envelope is kept.
            _extent = it
        }
    private var _extent: Envelope? = null

    /**
     * The feature collection title.
     */
    public val title: String
        get() = coreOgcFeatureCollectionInfo.title

    /**
     * Factory builds wrappers through this class's two-argument constructor reference.
     */
    internal object Factory :
        WrapperCachingFactory<CoreOGCFeatureCollectionInfo, OgcFeatureCollectionInfo>(::OgcFeatureCollectionInfo)
}

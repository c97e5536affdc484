package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A feature layer that shows the features of each subtype of its table in a sublayer of its own.
 */
public class SubtypeFeatureLayer internal constructor(
    internal val coreSubtypeFeatureLayer: CoreSubtypeFeatureLayer,
    addToCache: Boolean
) : FeatureLayer(coreSubtypeFeatureLayer, false) {

    init {
        if (addToCache) Factory.cache(coreSubtypeFeatureLayer, this)
    }

    internal object Factory :
        WrapperCachingFactory<CoreSubtypeFeatureLayer, SubtypeFeatureLayer>(::SubtypeFeatureLayer)
}

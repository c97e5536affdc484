package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureCollectionTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A table of the features of a feature collection, held in the collection itself.
 */
public class FeatureCollectionTable internal constructor(
    internal val coreFeatureCollectionTable: CoreFeatureCollectionTable,
    addToCache: Boolean
) : FeatureTable(coreFeatureCollectionTable, false) {

    init {
        if (addToCache) Factory.cache(coreFeatureCollectionTable, this)
    }

    internal object Factory :
        WrapperCachingFactory<CoreFeatureCollectionTable, FeatureCollectionTable>(::FeatureCollectionTable)
}

package com.sytenix.data

import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A feature table of a geodatabase, such as the tables of a mobile map package.
 */
public class GeodatabaseFeatureTable internal constructor(
    internal val coreGeodatabaseFeatureTable: CoreGeodatabaseFeatureTable,
    addToCache: Boolean
) : ArcGISFeatureTable(coreGeodatabaseFeatureTable) {

    init {
        if (addToCache) Factory.cache(coreGeodatabaseFeatureTable, this)
    }

    public object Factory : WrapperCachingFactory<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable>(::GeodatabaseFeatureTable)
}

package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The features that a query of a feature table or layer returned.
 */
public class FeatureQueryResult internal constructor(
    internal val coreFeatureQueryResult: CoreFeatureQueryResult
) : Iterable<Feature> {

    override fun iterator(): Iterator<Feature> = coreFeatureQueryResult.iterator().convertToPublic()

    internal object Factory : WrappingFactory<CoreFeatureQueryResult, FeatureQueryResult>(::FeatureQueryResult)
}

package com.sytenix.data

import com.sytenix.internal.jni.CoreRelatedFeatureQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The features related to a feature through one relationship, found by a query.
 */
public class RelatedFeatureQueryResult internal constructor(internal val coreRelatedFeatureQueryResult: CoreRelatedFeatureQueryResult) {

    internal object Factory : WrappingFactory<CoreRelatedFeatureQueryResult, RelatedFeatureQueryResult>(::RelatedFeatureQueryResult)
}

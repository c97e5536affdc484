package com.sytenix.data

import com.sytenix.internal.jni.CoreRelatedQueryParameters

/**
 * The parameters of a query for the features related to a feature.
 */
public class RelatedQueryParameters internal constructor(internal val coreRelatedQueryParameters: CoreRelatedQueryParameters) {
}

package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A type of the features in a feature service table, with its templates and domains.
 */
public class FeatureType internal constructor(internal val coreFeatureType: CoreFeatureType) {

    internal object Factory : WrappingFactory<CoreFeatureType, FeatureType>(::FeatureType)
}

package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreFeatureReduction
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A way of reducing the number of features drawn by a layer, such as clustering.
 */
public class FeatureReduction internal constructor(internal val coreFeatureReduction: CoreFeatureReduction) {

    internal object Factory : WrappingFactory<CoreFeatureReduction, FeatureReduction>(::FeatureReduction)
}

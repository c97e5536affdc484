package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of an edit of a feature.
 */
public class FeatureEditResult internal constructor(internal val coreFeatureEditResult: CoreFeatureEditResult) : EditResult(coreFeatureEditResult) {

    internal object Factory : WrappingFactory<CoreFeatureEditResult, FeatureEditResult>(::FeatureEditResult)
}

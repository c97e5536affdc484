package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTableEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The results of the edits applied to one table of a service geodatabase.
 */
public class FeatureTableEditResult internal constructor(internal val coreFeatureTableEditResult: CoreFeatureTableEditResult) {

    internal object Factory : WrappingFactory<CoreFeatureTableEditResult, FeatureTableEditResult>(::FeatureTableEditResult)
}

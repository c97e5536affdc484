package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTemplate
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A template with the default attributes for a new feature.
 */
public class FeatureTemplate internal constructor(internal val coreFeatureTemplate: CoreFeatureTemplate) {

    internal object Factory : WrappingFactory<CoreFeatureTemplate, FeatureTemplate>(::FeatureTemplate)
}

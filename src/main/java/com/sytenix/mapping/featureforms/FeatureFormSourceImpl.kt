package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFeatureFormSource

/**
 * An implementation of the [FeatureFormSource] interface used to access a Form Definition.
 */
internal class FeatureFormSourceImpl(internal val coreFeatureFormSource: CoreFeatureFormSource) : FeatureFormSource {
    /**
     * The wrapped definition is cached after the first non-null conversion. While the core returns
     * null, every read queries it again.
     */
    override val featureFormDefinition: FeatureFormDefinition?
        get() = _featureFormDefinition ?: FeatureFormDefinition.Factory.convertToPublic(coreFeatureFormSource.getFeatureFormDefinition()).also { _featureFormDefinition = it }

    private var _featureFormDefinition: FeatureFormDefinition? = null
}

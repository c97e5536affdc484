package com.sytenix.data

import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a core feature to the public feature of its type; [ArcGISFeature] is the one feature
 * type, and its factory keeps the wrapper cache.
 */
public open class FeatureFactory : ArcGISFactory<CoreFeature, Feature>() {
    override fun convertToPublic(coreObject: CoreFeature?): Feature? = when (coreObject) {
        null -> null
        is CoreArcGISFeature -> ArcGISFeature.Factory.convertToPublic(coreObject)
        else -> throw IllegalArgumentException("Could not convert internal CoreFeature to public type.")
    }

    internal fun cache(coreFeature: CoreFeature, feature: Feature) {
        ArcGISFeature.Factory.cache(coreFeature as CoreArcGISFeature, feature as ArcGISFeature)
    }
}

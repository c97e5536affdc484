/*
 * Wraps a core feature layer in its public type by checking the layer type the core object
 * reports: subtype feature layers go to SubtypeFeatureLayer's factory, and plain feature layers
 * become FeatureLayerImpl through the inherited caching factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * This factory chooses FeatureLayer or SubtypeFeatureLayer when the core equivalent is the same type.
 */
internal open class FeatureLayerFactory : WrapperCachingFactory<CoreFeatureLayer, FeatureLayer>(
    ::FeatureLayerImpl
) {

    override fun convertToPublic(coreObject: CoreFeatureLayer?): FeatureLayer? {
        if (coreObject == null) return null
        return when (coreObject.objectType) {
            // The cast relies on objectType matching the core class.
            CoreLayerType.SUBTYPEFEATURELAYER -> {
                SubtypeFeatureLayer.Factory.convertToPublic(
                    coreObject as CoreSubtypeFeatureLayer
                )!!
            }
            CoreLayerType.FEATURELAYER -> {
                super.convertToPublic(coreObject)
            }
            else -> {
                // Other layer types give null.
                null
            }
        }
    }
}

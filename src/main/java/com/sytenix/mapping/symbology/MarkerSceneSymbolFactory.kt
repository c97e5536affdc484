/*
 * Turns a native marker scene symbol into its public wrapper. It reads the native symbol type,
 * casts to the matching native subclass and passes the object to that subclass's own factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSceneSymbol
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory class to convert the core MarkerSceneSymbol into its public type, based on the core object's type
 */
internal open class MarkerSceneSymbolFactory : ArcGISFactory<CoreMarkerSceneSymbol, MarkerSceneSymbol>() {

    override fun convertToPublic(coreObject: CoreMarkerSceneSymbol?): MarkerSceneSymbol? {
        var markerSceneSymbol: MarkerSceneSymbol? = null
        if (coreObject != null) {
            // Two types are dispatched: model and simple marker scene symbols. Each cast depends
            // on objectType agreeing with the native object's actual class.
            when (coreObject.objectType) {
                CoreSymbolType.MODELSCENESYMBOL -> {
                    val item: CoreModelSceneSymbol = coreObject as CoreModelSceneSymbol
                    markerSceneSymbol = ModelSceneSymbol.Factory.convertToPublic(item)!!
                }
                CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> {
                    val item: CoreSimpleMarkerSceneSymbol = coreObject as CoreSimpleMarkerSceneSymbol
                    markerSceneSymbol = SimpleMarkerSceneSymbol.Factory.convertToPublic(item)!!
                }

                else -> {}
            }
        }
        // Null when the input is null or when its type is neither of the two handled. The subtype
        // factories' results are asserted non-null.
        return markerSceneSymbol
    }
}

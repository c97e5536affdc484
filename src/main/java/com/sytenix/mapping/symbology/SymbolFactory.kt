/*
 * Turns any core symbol into its public Symbol by testing the core object's runtime class and
 * delegating to the Factory of the matching symbol family. MarkerSymbol and MultilayerSymbol
 * dispatch a second time, so a conversion can pass through two factories.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.jni.CoreFillSymbol
import com.sytenix.internal.jni.CoreLineSymbol
import com.sytenix.internal.jni.CoreMarkerSceneSymbol
import com.sytenix.internal.jni.CoreMarkerSymbol
import com.sytenix.internal.jni.CoreMultilayerSymbol
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a core symbol to its public type, by the wrapper class of the core symbol.
 */
internal open class SymbolFactory : ArcGISFactory<CoreSymbol, Symbol>() {

    /**
     * The first matching branch wins, and null or a class not listed returns null. For example, a
     * CoreTextSymbol matches CoreMarkerSymbol here, and MarkerSymbol.Factory then passes it on to
     * TextSymbol.Factory.
     */
    override fun convertToPublic(coreObject: CoreSymbol?): Symbol? = when (coreObject) {
        is CoreMarkerSymbol -> MarkerSymbol.Factory.convertToPublic(coreObject)
        is CoreLineSymbol -> LineSymbol.Factory.convertToPublic(coreObject)
        is CoreFillSymbol -> FillSymbol.Factory.convertToPublic(coreObject)
        is CoreMultilayerSymbol -> MultilayerSymbol.Factory.convertToPublic(coreObject)
        is CoreMarkerSceneSymbol -> MarkerSceneSymbol.Factory.convertToPublic(coreObject)
        is CoreCompositeSymbol -> CompositeSymbol.Factory.convertToPublic(coreObject)
        is CoreDistanceCompositeSceneSymbol -> DistanceCompositeSceneSymbol.Factory.convertToPublic(coreObject)
        is CoreUnsupportedSymbol -> UnsupportedSymbol.Factory.convertToPublic(coreObject)
        else -> null
    }
}

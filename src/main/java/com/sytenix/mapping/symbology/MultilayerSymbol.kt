/*
 * Provides the common base of the four multilayer symbol kinds and turns a core multilayer symbol
 * into the right public subtype. The Factory tests the runtime class of the core object and hands
 * it to the matching subtype's own factory, which does the wrapping.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMultilayerMeshSymbol
import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.jni.CoreMultilayerSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A symbol made of symbol layers.
 */
public sealed class MultilayerSymbol(internal val coreMultilayerSymbol: CoreMultilayerSymbol) : Symbol(coreMultilayerSymbol) {

    /** The reference properties given at construction, kept so repeated reads return the same object. */
    internal var _referenceProperties: SymbolReferenceProperties? = null

    internal object Factory : ArcGISFactory<CoreMultilayerSymbol, MultilayerSymbol>() {
        /**
         * Null, or a class not listed here, falls through to else and gives null. For example, a
         * CoreMultilayerPolygonSymbol goes to MultilayerPolygonSymbol.Factory.
         */
        override fun convertToPublic(coreObject: CoreMultilayerSymbol?): MultilayerSymbol? = when (coreObject) {
            is CoreMultilayerPointSymbol -> MultilayerPointSymbol.Factory.convertToPublic(coreObject)
            is CoreMultilayerPolylineSymbol -> MultilayerPolylineSymbol.Factory.convertToPublic(coreObject)
            is CoreMultilayerPolygonSymbol -> MultilayerPolygonSymbol.Factory.convertToPublic(coreObject)
            is CoreMultilayerMeshSymbol -> MultilayerMeshSymbol.Factory.convertToPublic(coreObject)
            else -> null
        }
    }
}

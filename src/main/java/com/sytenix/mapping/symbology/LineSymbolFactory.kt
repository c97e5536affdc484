/*
 * Turns a native line symbol into its public wrapper by reading the native object's symbol type
 * and handing it to the matching subtype factory.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreLineSymbol
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory class to convert the core LineSymbol into its public type, based on the core object's type
 */
internal open class LineSymbolFactory : ArcGISFactory<CoreLineSymbol, LineSymbol>() {

    override fun convertToPublic(coreObject: CoreLineSymbol?): LineSymbol? {
        var lineSymbol: LineSymbol? = null
        if (coreObject != null) {
            // Only SIMPLELINESYMBOL is dispatched. A null input or any other symbol type leaves
            // the result null.
            when (coreObject.objectType) {
                CoreSymbolType.SIMPLELINESYMBOL -> {
                    val item: CoreSimpleLineSymbol = coreObject as CoreSimpleLineSymbol
                    lineSymbol = SimpleLineSymbol.Factory.convertToPublic(item)!!
                }
                else -> {}
            }
        }
        return lineSymbol
    }
}

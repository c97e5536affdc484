package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreArcGISMapServiceSublayerType

/**
 * The map service sublayer types that the SDK code names; each wraps its core value.
 */
public sealed class ArcGISMapServiceSublayerType(internal val coreArcGISMapServiceSublayerType: CoreArcGISMapServiceSublayerType) {

    internal object Factory {
        fun convertToPublic(coreArcGISMapServiceSublayerType: CoreArcGISMapServiceSublayerType): ArcGISMapServiceSublayerType = when (coreArcGISMapServiceSublayerType) {
            else -> throw IllegalArgumentException("Could not convert internal CoreArcGISMapServiceSublayerType enum value to public type.")
        }
    }
}

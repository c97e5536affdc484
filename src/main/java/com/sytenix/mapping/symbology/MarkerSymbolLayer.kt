package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer

/**
 * A symbol layer that draws a marker.
 */
public sealed class MarkerSymbolLayer(internal val coreMarkerSymbolLayer: CoreMarkerSymbolLayer) :
    SymbolLayer(coreMarkerSymbolLayer)

package com.sytenix.mapping.view

import android.view.View

/**
 * A change of the layout of a [GeoView]'s attribution bar: its new and old bounds, in pixels.
 */
public data class AttributionBarLayoutChangeEvent(
    val view: View,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val oldLeft: Int,
    val oldTop: Int,
    val oldRight: Int,
    val oldBottom: Int
)

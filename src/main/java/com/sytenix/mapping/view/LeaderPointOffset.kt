package com.sytenix.mapping.view

/**
 * Where a callout's leader points, relative to its location: [offset] in density-independent
 * pixels, upward positive, and [isRotated] when the offset turns with the map.
 */
internal data class LeaderPointOffset(
    val offset: DoubleXY = DoubleXY(0.0, 0.0),
    val isRotated: Boolean = false
)

package com.sytenix.mapping.view

/**
 * Data class for the fling event.
 *
 */
public data class FlingEvent(
    /**
     * The fling velocity of the fling.
     *
     */
    public val velocity: DoubleXY
)

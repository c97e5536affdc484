package com.sytenix.mapping.view.internal

import kotlin.math.abs

/** [angle] in degrees brought into (-180, 180], so that a small turn either way stays small. */
internal fun normalize(angle: Double): Double {
    val a = angle % 360.0
    return when {
        a > 180.0 -> a - 360.0
        a <= -180.0 -> a + 360.0
        else -> a
    }
}

/** North (0) when [angle], in (-180, 180], is within [threshold] degrees of it; otherwise [angle]. */
internal fun snapToNorth(angle: Double, threshold: Double): Double = if (abs(angle) <= threshold) 0.0 else angle

/*
 * Extension helpers for DoubleXY: a new zero point on each call, a two-element array, translation
 * and rotation.
 */
@file:JvmName("DoubleXYKt")

package com.sytenix.mapping.view

import kotlin.math.cos
import kotlin.math.sin

/**
 * The point (0, 0).
 */
public val DoubleXY.Companion.zero: DoubleXY
    get() = DoubleXY(0.0, 0.0)

internal fun DoubleXY.toDoubleArray(): DoubleArray = doubleArrayOf(x, y)

public fun DoubleXY.offset(offset: DoubleXY): DoubleXY = this + offset

public fun DoubleXY.rotate(
    rotateByAngle: Double,
    center: DoubleXY = DoubleXY.zero
): DoubleXY {
    // Shifts to the center, rotates by rotateByAngle radians, then shifts back; (1, 0) rotated by
    // pi/2 about zero gives about (0, 1).
    val cx = x - center.x
    val cy = y - center.y
    return DoubleXY(
        (cos(rotateByAngle) * cx - sin(rotateByAngle) * cy) + center.x,
        (cx * sin(rotateByAngle) + cy * cos(rotateByAngle)) + center.y
    )
}

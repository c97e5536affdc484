package com.sytenix.internal.kotlinextensions

import android.util.DisplayMetrics
import android.util.TypedValue

import kotlin.math.abs
import kotlin.math.ulp

/**
 * Transforms a dimension measured in density-independent pixels (dp) into physical
 * pixels, based on [displayMetrics].
 */
internal fun dpToPixels(valueDp: Double, displayMetrics: DisplayMetrics) = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_DIP, valueDp.toFloat(), displayMetrics
).toInt()

/**
 * Transforms a dimension measured in physical pixels to density-independent pixels
 * based on [density].
 */
internal fun pixelsToDp(valuePx: Int, density: Float) = (valuePx.toFloat() / density).toDouble()

/**
 * Converts a [NaN][Double.NaN] [Double] value to 0.0.
 */
@Suppress("USELESS_CAST")
internal fun Double.filterNaN(): Double = if ((this as Double).isNaN()) 0.0 else this

/**
 * Checks if a value is less than another value or within one ulp of it.
 */
internal infix fun Double.lte(other: Double): Boolean {
    // The tolerance scales with other's magnitude: ulp(1.0) ≈ 2.2e-16, ulp(1e10) ≈ 1.9e-6.
    val ulp = other.ulp
    // A NaN on either side makes both tests false.
    return this < other || abs(this - other) < ulp
}

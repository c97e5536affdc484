package com.sytenix.mapping.view

import kotlin.math.abs
import kotlin.math.hypot

/**
 * A class containing a pair of Doubles representing x and y axis values, or longitude and
 * latitude values.
 *
 */
public data class DoubleXY(val x: Double, val y: Double) {
    // The coordinate as a core double array, computed on first use.
    internal val coreCoordinate: DoubleArray by lazy { toDoubleArray() }

    public operator fun plus(other: DoubleXY): DoubleXY =
        DoubleXY(this.x + other.x, this.y + other.y)

    public operator fun minus(other: DoubleXY): DoubleXY =
        DoubleXY(this.x - other.x, this.y - other.y)

    /**
     * Dividing by zero does not throw. For example, (1, 0) / 0.0 gives (Infinity, NaN).
     */
    public operator fun div(divisor: Double): DoubleXY =
        DoubleXY(this.x / divisor, this.y / divisor)

    public val absoluteValue: DoubleXY
        get() = copy(x = abs(x), y = abs(y))

    /**
     * Calculates the magnitude of the vector `(x, y)` without under- or overflows.
     *
     * @return The length as a Double.
     *
     */
    public fun length(): Double {
        // For example, (3, 4) gives 5.0.
        return hypot(x, y)
    }

    public companion object {}

    /**
     * Converts an a DoubleArray representing a coordinate pair to [DoubleXY].
     * @suppress
     *
     */
    //  used to get the value of a coordinate pair from the core
    public object Factory {
        /**
         * Only indices 0 and 1 are read. A shorter array throws IndexOutOfBoundsException, and
         * extra elements are ignored.
         */
        internal fun convertToPublic(coreCoordinate: DoubleArray): DoubleXY {
            return DoubleXY(coreCoordinate[0], coreCoordinate[1])
        }
    }

    /**
     * Gives DoubleXY(3.0, 4.0) rather than the data class default, which names the fields.
     */
    override fun toString(): String {
        return "${DoubleXY::class.java.simpleName}($x, $y)"
    }
}

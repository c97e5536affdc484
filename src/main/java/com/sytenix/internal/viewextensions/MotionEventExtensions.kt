package com.sytenix.internal.viewextensions

import android.view.MotionEvent
import com.sytenix.mapping.view.DoubleXY
import kotlin.math.atan2

/**
 * Safely returns the pointer index for the given [MotionEvent] instance. The returned indices will exclude the pointer
 * if the [MotionEvent] action is [MotionEvent.ACTION_POINTER_UP].
 */
internal val MotionEvent.pointerIndices: List<Int>
    get() = (0 until pointerCount).toList().filter {
        // During ACTION_POINTER_UP the lifting finger is still reported in the event, so it is
        // dropped here and span and midpoint follow only the fingers that stay down.
        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            // Skip pointer that is going up
            it != actionIndex
        } else {
            // Take all pointers into consideration
            true
        }
    }

/**
 * Gets the time difference in milliseconds between the [MotionEvent] and another [MotionEvent].
 */
internal fun MotionEvent.timeSince(previousEvent: MotionEvent): Long = timeSince(previousEvent.eventTime)

/**
 * Gets the time difference in milliseconds between the [MotionEvent] and a specific time represented in milliseconds.
 */
internal fun MotionEvent.timeSince(previousEventTimeMs: Long): Long = eventTime - previousEventTimeMs

/**
 * Calculates the euclidean distance between the [MotionEvent] and another [MotionEvent].
 */
internal fun MotionEvent.distanceTo(other: MotionEvent): Double {
    return DoubleXY(
        x = other.x.toDouble() - x,
        y = other.y.toDouble() - y
    ).length()
}

/**
 * Takes a focal point in screen coordinates and returns twice the average absolute distance
 * of the pointers from it.
 *
 * @param focusPoint The position of a pinch event in xy screen coordinates.
 * @return the span of the pointers around the focal point
 */
internal fun MotionEvent.span(focusPoint: DoubleXY): Double {
    val indices = pointerIndices
    var averageDistXy = DoubleXY(0.0, 0.0)
    for (i in indices) {
        val fingerPos = DoubleXY(
            x = getX(i).toDouble(),
            y = getY(i).toDouble()
        )
        // Absolute offsets are summed per axis, so fingers on opposite sides add up instead of
        // cancelling. Example: fingers (0,0) and (4,0) with focus (2,0) sum to (4,0), average
        // (2,0), span 4.
        averageDistXy += (fingerPos - focusPoint).absoluteValue
    }
    // return the total diff of the fingers from their focal points
    return 2 * averageDistXy.div(indices.size.toDouble()).length()
}

/**
 * Returns the coordinates of the [MotionEvent] with the given pointerId or the (X,Y) coordinates of
 * the first pointer if the pointerId doesn't exist. Only returns the position of pointerId if the
 * current [MotionEvent] includes that id, such as a pinch/rotate gesture.
 *
 * @param pointerId The pointer ID
 * @return (X, Y) coordinates
 */
internal fun MotionEvent.posFromId(pointerId: Int): DoubleXY {
    // findPointerIndex gives -1 when the id is not in this event, for example after that finger
    // lifted, so pointer 0 is used instead.
    val pointerIndex = findPointerIndex(pointerId)
    return if (pointerIndex != -1) {
        DoubleXY(
            x = getX(pointerIndex).toDouble(),
            y = getY(pointerIndex).toDouble()
        )
    } else {
        DoubleXY(
            x = getX(0).toDouble(),
            y = getY(0).toDouble()
        )
    }
}

/**
 * Gets the angle from the position of the current point to the input point (in degrees). The order
 * of operations of the subtraction between the two points is important.
 *
 * @param other The other point from which the angle is measured, measured against this point.
 * @return angle (degrees) between the two points
 */
internal fun DoubleXY.angleTo(other: DoubleXY): Double {
    // Direction from this point toward other, in -180..180 degrees; swapping the operands shifts
    // the result by 180. Example: (0,0) to (0,1) gives 90.
    return Math.toDegrees(atan2(other.y - y, other.x - x))
}

/**
 * Calculates the midpoint position between a [List] of xy points.
 */
internal val List<DoubleXY>.midpoint: DoubleXY get() {
    // An empty list yields the origin rather than dividing zero by zero.
    return when (size) {
        0 -> DoubleXY(0.0, 0.0)
        1 -> first()
        else -> {
            val xPositions = sumOf { it.x }
            val yPositions = sumOf { it.y }
            DoubleXY(
                x = xPositions / size,
                y = yPositions / size
            )
        }
    }
}

/**
 * Calculates the midpoint position between the pointers in a [MotionEvent].
 */
internal val MotionEvent.midpoint: DoubleXY get() {
    return pointerIndices.map {
        DoubleXY(
            x = this.getX(it).toDouble(),
            y = this.getY(it).toDouble()
        )
    }.midpoint
}

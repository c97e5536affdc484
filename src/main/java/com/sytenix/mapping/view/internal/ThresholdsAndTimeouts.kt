package com.sytenix.mapping.view.internal

import android.content.Context
import android.view.ViewConfiguration

/**
 * The thresholds and timeouts shared by the gesture recognizers of a view: distances in pixels,
 * times in milliseconds, angles in degrees and span ratios as fractions.
 *
 * @property touchSlop distance a pointer moves before the gesture counts as a move
 * @property longPressTimeout time a pointer stays down before a press is a long press
 * @property doubleTapTimeout longest time between a tap's up and the next down of a double tap
 * @property maxDistanceBetweenDoubleTaps longest distance between the two taps of a double tap
 * @property minimumFlingVelocity lowest speed, in pixels per second, that ends a pan in a fling
 * @property minRotationRange angle two pointers turn before a rotation starts
 * @property pinchRotateLockThreshold span change of a pinch beyond which rotation is locked
 * @property pinchTiltLockThreshold span change of a pinch beyond which tilt is locked
 */
class ThresholdsAndTimeouts(
    val touchSlop: Int,
    val longPressTimeout: Int,
    val doubleTapTimeout: Long,
    val maxDistanceBetweenDoubleTaps: Int,
    val minimumFlingVelocity: Int,
    val minRotationRange: Double,
    val pinchRotateLockThreshold: Double,
    val pinchTiltLockThreshold: Double
) {
    companion object {
        /**
         * The platform's values for the display of [context]; the rotation and pinch locks have no
         * platform value and are fixed.
         */
        fun fromContext(context: Context): ThresholdsAndTimeouts {
            val configuration = ViewConfiguration.get(context)
            return ThresholdsAndTimeouts(
                touchSlop = configuration.scaledTouchSlop,
                longPressTimeout = ViewConfiguration.getLongPressTimeout(),
                doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong(),
                maxDistanceBetweenDoubleTaps = configuration.scaledDoubleTapSlop,
                minimumFlingVelocity = configuration.scaledMinimumFlingVelocity,
                minRotationRange = 10.0,
                pinchRotateLockThreshold = 0.1,
                pinchTiltLockThreshold = 0.1
            )
        }
    }
}

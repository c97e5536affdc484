package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * Captures information about a pan event.
 *
 * @property motion The motion along the X and Y axis.
 * @property status The current user interaction status. The states can be one of: [PanStatus.Start],
 * [PanStatus.Panning] or [PanStatus.End].
 * @property screenCoordinate The screen coordinate of the pan.
 */
public data class PanChangeEvent internal constructor(
    val motion: DoubleXY,
    val status: PanStatus,
    val screenCoordinate: DoubleXY,

    /**
     * The underlying [MotionEvent] of the pan.
     * @suppress
     */
    internal val motionEventInternal: MotionEvent
) {

    /**
     * The user interaction status while panning.
     */
    public sealed class PanStatus {
        /**
         * Indicates that the pan interaction has started.
         */
        public data object Start : PanStatus()

        /**
         * Indicates that the pan interaction is in progress.
         */
        public data object Panning : PanStatus()

        /**
         * Indicates that the pan interaction has ended.
         */
        public data object End : PanStatus()
    }
}

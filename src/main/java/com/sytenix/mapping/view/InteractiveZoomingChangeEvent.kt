package com.sytenix.mapping.view

import android.view.MotionEvent

/**
 * Event for when interactive zooming starts, is in progress, or ends.
 */
public data class InteractiveZoomingChangeEvent internal constructor(

    /**
     * The status of interactive zooming.
     */
    public val status: InteractiveZoomingStatus,

    internal val motionEventInternal: MotionEvent
) {

    /**
     * Represents the status of interactive zooming.
     */
    public sealed class InteractiveZoomingStatus {
        /** Interactive zooming has started. */
        public data object Start: InteractiveZoomingStatus()

        /** Interactive zooming is in progress. */
        public data object Zooming: InteractiveZoomingStatus()

        /** Interactive zooming has ended. */
        public data object End: InteractiveZoomingStatus()
    }
}

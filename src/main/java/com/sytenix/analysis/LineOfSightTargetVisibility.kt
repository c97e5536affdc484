package com.sytenix.analysis

import com.sytenix.internal.jni.CoreLineOfSightTargetVisibility

/**
 * Target visibility of a line of sight.
 */
public sealed class LineOfSightTargetVisibility private constructor(
            internal val coreLineOfSightTargetVisibility: CoreLineOfSightTargetVisibility
) {
    /**
     * The target of the line of sight is visible.
     */
    public object Visible : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.VISIBLE)

    /**
     * The target is obstructed.
     */
    public object Obstructed : LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.OBSTRUCTED)

    /**
     * Unknown visibility.
     */
    public object Unknown: LineOfSightTargetVisibility(CoreLineOfSightTargetVisibility.UNKNOWN)

    /**
     * Each core value maps to one singleton object. Repeated equal values are therefore conflated
     * by the StateFlow and do not re-notify collectors.
     */
    public object Factory {
        /**
         * Converts the given [coreLineOfSightTargetVisibility] to its public type.
         */
        public fun convertToPublic(coreLineOfSightTargetVisibility: CoreLineOfSightTargetVisibility):LineOfSightTargetVisibility = when(coreLineOfSightTargetVisibility){
            CoreLineOfSightTargetVisibility.VISIBLE -> Visible
            CoreLineOfSightTargetVisibility.OBSTRUCTED -> Obstructed
            // Any core value other than these three falls to the else branch and throws
            // IllegalArgumentException.
            CoreLineOfSightTargetVisibility.UNKNOWN -> Unknown
            else -> throw IllegalArgumentException("Could not convert internal CoreLineOfSightTargetVisibility enum value to public type.")
        }
    }
}

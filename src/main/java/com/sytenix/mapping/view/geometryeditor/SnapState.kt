package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapState

/**
 * An enum of possible SnapStates.
 */
public sealed class SnapState(internal val coreSnapState: CoreSnapState) {

    /**
     * Source is snapping to a feature or graphic.
     */
    public data object SnappedToFeature : SnapState(CoreSnapState.SNAPPEDTOFEATURE)

    /**
     * Source is snapping to a geometry guide.
     */
    public data object SnappedToGeometryGuide : SnapState(CoreSnapState.SNAPPEDTOGEOMETRYGUIDE)

    /**
     * Source is not snapped to any feature or geometry guide.
     */
    public data object Unsnapped : SnapState(CoreSnapState.UNSNAPPED)

    public object Factory {
        /**
         * Returns the shared singleton for each core value. Any core value not listed throws
         * IllegalArgumentException instead of falling back to Unsnapped.
         */
        public fun convertToPublic(coreSnapState: CoreSnapState): SnapState {
            return when (coreSnapState) {
                CoreSnapState.SNAPPEDTOFEATURE -> SnappedToFeature
                CoreSnapState.SNAPPEDTOGEOMETRYGUIDE -> SnappedToGeometryGuide
                CoreSnapState.UNSNAPPED -> Unsnapped
                else -> throw IllegalArgumentException("Could not convert internal CoreSnapState enum value to public type.")
            }
        }
    }
}

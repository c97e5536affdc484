package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSelectionMode

/**
 * A sealed class with the supported modes for how the selection is updated
 * when a new set of features is submitted to the feature/layer selection methods.
 */
public sealed class SelectionMode(internal val coreSelectionMode: CoreSelectionMode) {

    /**
     * Adds the given set of features to the selection.
     */
    public object Add : SelectionMode(CoreSelectionMode.ADD)

    /**
     * Replaces the existing selection with the given set of features.
     */
    public object New : SelectionMode(CoreSelectionMode.NEW)

    /**
     * Removes the given set of features from the selection.
     */
    public object Subtract : SelectionMode(CoreSelectionMode.SUBTRACT)

    internal object Factory {

        /**
         * Returns the singleton objects above. Any unlisted core value throws
         * IllegalArgumentException rather than falling back to a default mode.
         */
        fun convertToPublic(coreSelectionMode: CoreSelectionMode): SelectionMode = when (coreSelectionMode) {
            CoreSelectionMode.ADD -> Add
            CoreSelectionMode.NEW -> New
            CoreSelectionMode.SUBTRACT -> Subtract
            else -> throw IllegalArgumentException("Could not convert internal CoreSelectionMode enum value to public type.")
        }
    }
}

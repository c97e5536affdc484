package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineConnection

/**
 * Controls how line labels are connected.
 */
sealed class LabelLineConnection private constructor(
    internal val coreLabelLineConnection: CoreLabelLineConnection
) {
    object Factory {
        /**
         * Each core value maps to one singleton, whose coreLabelLineConnection returns that same
         * value. Any other value throws IllegalArgumentException.
         */
        fun convertToPublic(coreLabelLineConnection: CoreLabelLineConnection): LabelLineConnection =
            when (coreLabelLineConnection) {
                // Each arm matches one exact value, so branch order need not follow the order the
                // objects are declared in.
                CoreLabelLineConnection.AUTOMATIC -> Automatic
                CoreLabelLineConnection.MINIMIZELABELS -> MinimizeLabels
                CoreLabelLineConnection.NONE -> None
                CoreLabelLineConnection.UNAMBIGUOUSLABELS -> UnambiguousLabels
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelLineConnection enum value to public type.")
            }
    }

    /**
     * The connection is chosen automatically.
     */
    object Automatic : LabelLineConnection(CoreLabelLineConnection.AUTOMATIC)

    /**
     * No connection is made.
     */
    object None : LabelLineConnection(CoreLabelLineConnection.NONE)

    /**
     * Lines are connected so that as few labels as possible are placed.
     */
    object MinimizeLabels : LabelLineConnection(CoreLabelLineConnection.MINIMIZELABELS)

    /**
     * Lines are connected so that no label is ambiguous about which feature it refers to.
     */
    object UnambiguousLabels : LabelLineConnection(CoreLabelLineConnection.UNAMBIGUOUSLABELS)
}

/*
 * Mirrors the core draw status enum as two public singletons, each keeping its core value; the
 * Factory maps a core value back to its singleton.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDrawStatus

/**
 * Whether or not the draw process is in progress.
 *
 */
public sealed class DrawStatus(internal val coreDrawStatus: CoreDrawStatus) {
    public object InProgress : DrawStatus(CoreDrawStatus.INPROGRESS)
    public object Completed : DrawStatus(CoreDrawStatus.COMPLETED)

    /**
     * Factory object for initializing a DrawStatus.
     *
     * @suppress
     *
     */
    public object Factory {
        public fun convertToPublic(coreDrawStatus: CoreDrawStatus): DrawStatus {
            // Any core value without a branch here throws IllegalArgumentException instead of
            // falling back to a default status.
            return when (coreDrawStatus) {
                CoreDrawStatus.INPROGRESS -> InProgress
                CoreDrawStatus.COMPLETED -> Completed
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreDrawStatus enum value to public type."
                )
            }
        }
    }
}

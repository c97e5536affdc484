package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTourStatus

/**
 * Describes the current status of a `KmlTour`.
 */
public sealed class KmlTourStatus(
    internal val coreKmlTourStatus: CoreKMLTourStatus
) {

    /**
     * Indicates that the `KmlTour` instance is not initialized.
     */
    public object NotInitialized : KmlTourStatus(CoreKMLTourStatus.NOTINITIALIZED)

    /**
     * Indicates that the `KmlTour` is being initialized.
     */
    public object Initializing : KmlTourStatus(CoreKMLTourStatus.INITIALIZING)

    /**
     * Indicates that the `KmlTour` instance has been initialized.
     */
    public object Initialized : KmlTourStatus(CoreKMLTourStatus.INITIALIZED)

    /**
     * Indicates that the `KmlTour` is currently playing.
     */
    public object Playing : KmlTourStatus(CoreKMLTourStatus.PLAYING)

    /**
     * Indicates that the `KmlTour` is paused.
     */
    public object Paused : KmlTourStatus(CoreKMLTourStatus.PAUSED)

    /** Indicates that the [KmlTour] playback has completed. */
    public object Completed : KmlTourStatus(CoreKMLTourStatus.COMPLETED)

    internal object Factory {

        /**
         * Creates a [KmlTourStatus] from a [CoreKMLTourStatus].
         */
        fun convertToPublic(coreKmlTourStatus: CoreKMLTourStatus) : KmlTourStatus {
            // Maps each core value to its singleton, so callers can compare statuses by identity,
            // as the controller's when does.
            return when (coreKmlTourStatus) {
                CoreKMLTourStatus.NOTINITIALIZED -> NotInitialized
                CoreKMLTourStatus.INITIALIZING -> Initializing
                CoreKMLTourStatus.INITIALIZED -> Initialized
                CoreKMLTourStatus.PLAYING -> Playing
                CoreKMLTourStatus.PAUSED -> Paused
                CoreKMLTourStatus.COMPLETED -> Completed
                else -> {
                    // An unlisted core value throws instead of falling back to a default. This can
                    // surface while KmlTour is being built or inside its status callback.
                    throw IllegalArgumentException(
                        "Could not convert internal CoreKMLTourStatus enum value to public type."
                    )
                }
            }
        }
    }
}

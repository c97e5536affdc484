package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityDataSourcePurgeOptions
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains options to control how a [DynamicEntityDataSource] purges cached data.
 */
public class DynamicEntityDataSourcePurgeOptions(
    internal val coreDynamicEntityDataSourcePurgeOptions: CoreDynamicEntityDataSourcePurgeOptions
) {
    /**
     * The maximum duration to keep data. If not set, then there is no maximum duration and data
     * is not purged based on duration. Non-positive or NaN values are reported as `null`.
     */
    public var maximumDuration: Double?
        get() = coreDynamicEntityDataSourcePurgeOptions.maximumDuration
            .takeIf { !(it lte 0.0) && !it.isNaN() }
        set(value) {
            // Null, NaN and negative values are all stored as 0.0, which the getter reports as
            // null. For example, setting -5.0 and then reading the value gives null, the same as
            // setting 0.0.
            coreDynamicEntityDataSourcePurgeOptions.maximumDuration = value.takeIf {
                it != null && !it.isNaN() && !(it < 0)
            } ?: 0.0
        }

    /**
     * The maximum number of observations, across all tracks. If not set, then the number of all
     * observations is unlimited. Non-positive values are reported as `null`.
     */
    public var maximumObservations: Long?
        get() = coreDynamicEntityDataSourcePurgeOptions.maximumObservations
            .takeIf { it > 0 }
        set(value) {
            // Null or negative values are stored as 0, and the getter reads 0 back as null,
            // meaning no limit on total observations.
            coreDynamicEntityDataSourcePurgeOptions.maximumObservations = value.takeIf {
                it != null && it >= 0
            } ?: 0
        }

    /**
     * The maximum number of observations to keep in a track. If not set, then the number of
     * observations per track is unlimited. Non-positive values are reported as `null`.
     */
    public var maximumObservationsPerTrack: Int?
        get() = coreDynamicEntityDataSourcePurgeOptions.maximumObservationsPerTrack
            .takeIf { it > 0 }
        set(value) {
            // Null or negative values are stored as 0, and the getter reads 0 back as null,
            // meaning no per-track limit.
            coreDynamicEntityDataSourcePurgeOptions.maximumObservationsPerTrack = value.takeIf {
                it != null && it >= 0
            } ?: 0
        }

    /**
     * Wraps an existing core purge options object in this public class.
     */
    public object Factory : WrappingFactory<CoreDynamicEntityDataSourcePurgeOptions, DynamicEntityDataSourcePurgeOptions>(
        ::DynamicEntityDataSourcePurgeOptions
    )
}

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLatitudeLongitudeGrid
import com.sytenix.internal.jni.CoreLatitudeLongitudeGridLabelFormat
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [Grid] represented by latitude and longitude lines.
 */
public class LatitudeLongitudeGrid internal constructor(
    internal val coreLatitudeLongitudeGrid: CoreLatitudeLongitudeGrid
): Grid(coreLatitudeLongitudeGrid) {

    /**
     * The format used in rendering the labels.
     */
    public var labelFormat: LatitudeLongitudeGridLabelFormat
        get() {
            // Read from the core grid on every access and never cached, so changes made through
            // the core show on the next read.
            val coreLabelFormat: CoreLatitudeLongitudeGridLabelFormat = coreLatitudeLongitudeGrid.labelFormat
            // Throws IllegalArgumentException if the core holds a format with no public object.
            return LatitudeLongitudeGridLabelFormat.Factory.convertToPublic(coreLabelFormat)
        }
        set(value) = run { coreLatitudeLongitudeGrid.labelFormat = value.coreLatitudeLongitudeGridLabelFormat }

    /**
     * constructs a LatitudeLongitudeGrid object.
     */
    public constructor() : this(CoreLatitudeLongitudeGrid())

    /**
     * Wraps [CoreLatitudeLongitudeGrid] instances as [LatitudeLongitudeGrid].
     */
    internal object Factory : WrappingFactory<CoreLatitudeLongitudeGrid, LatitudeLongitudeGrid>(
        ::LatitudeLongitudeGrid
    )
}

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSpatialReferencePrecisionDescriptor
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * SpatialReferencePrecisionDescriptor contains the XY and Z tolerances, and resolutions.
 */
public class SpatialReferencePrecisionDescriptor internal constructor(internal val coreSpatialReferencePrecisionDescriptor: CoreSpatialReferencePrecisionDescriptor) {

    /**
     * The XY resolution.
     */
    internal val xyResolution: Double
        get() = coreSpatialReferencePrecisionDescriptor.getXyResolution()

    /**
     * Updates the XY resolution.
     *
     * @param xyResolution XY resolution to be updated
     */
    public fun setXyResolution(xyResolution: Double) {
        // Written straight to the core descriptor with no check here. The value can be read back
        // through the internal xyResolution.
        coreSpatialReferencePrecisionDescriptor.setXYResolution(xyResolution)
    }

    /**
     * The XY tolerance.
     */
    internal val xyTolerance: Double
        get() = coreSpatialReferencePrecisionDescriptor.getXyTolerance()

    /**
     * Updates the XY tolerance.
     *
     * @param xyTolerance XY tolerance to be updated
     */
    public fun setXyTolerance(xyTolerance: Double) {
        // Same pattern as the other setters: a direct write to the core descriptor, with no
        // validation on this side.
        coreSpatialReferencePrecisionDescriptor.setXYTolerance(xyTolerance)
    }

    /**
     * The Z resolution.
     */
    internal val zResolution: Double
        get() = coreSpatialReferencePrecisionDescriptor.getZResolution()

    /**
     * Updates the Z resolution.
     *
     * @param zResolution Z resolution to be updated
     */
    public fun setZResolution(zResolution: Double) {
        coreSpatialReferencePrecisionDescriptor.setZResolution(zResolution)
    }

    /**
     * The Z tolerance.
     */
    internal val zTolerance: Double
        get() = coreSpatialReferencePrecisionDescriptor.getZTolerance()

    /**
     * Updates the Z tolerance.
     *
     * @param zTolerance Z tolerance to be updated
     */
    public fun setZTolerance(zTolerance: Double) {
        // The Z values apply only to the vertical part and sit alongside the XY values in the same
        // core descriptor.
        coreSpatialReferencePrecisionDescriptor.setZTolerance(zTolerance)
    }

    /**
     * Wraps core precision descriptors. SpatialReference uses it to build its precisionDescriptor
     * when none was supplied.
     */
    internal object Factory : WrappingFactory<CoreSpatialReferencePrecisionDescriptor, SpatialReferencePrecisionDescriptor>(::SpatialReferencePrecisionDescriptor)

}

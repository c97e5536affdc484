package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticDistanceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a geodetic distance measurement between two points.
 */
public class GeodeticDistanceResult internal constructor(internal val coreGeodeticDistanceResult: CoreGeodeticDistanceResult) {

    /**
     * The geodetic distance between the two points, in the linear unit that was asked for.
     */
    public val distance: Double
        get() = coreGeodeticDistanceResult.distance

    internal object Factory : WrappingFactory<CoreGeodeticDistanceResult, GeodeticDistanceResult>(::GeodeticDistanceResult)
}

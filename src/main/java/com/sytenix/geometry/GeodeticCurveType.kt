package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodeticCurveType

/**
 * The type of curve that geodetic operations measure along.
 */
public sealed class GeodeticCurveType(internal val coreGeodeticCurveType: CoreGeodeticCurveType) {

    /**
     * The shortest line between two points on the ellipsoid.
     */
    public object Geodesic : GeodeticCurveType(CoreGeodeticCurveType.GEODESIC)
}

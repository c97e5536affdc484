package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Polyline is composed of one or more [Part]s in a single [SpatialReference].
 */
public class Polyline internal constructor(
    internal val corePolyline: CorePolyline
) : Multipart(corePolyline) {

    /**
     * Construct a Polyline from a [List] of [Parts][Part] in the same [SpatialReference].
     */
    public constructor(
        mutableParts: Iterable<MutablePart>
    ) : this(PolylineBuilder(mutableParts).toGeometry().corePolyline)

    /**
     * Construct a Polyline from a [List] of [Point]s in the same [SpatialReference].
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null
    ) : this(PolylineBuilder(points, spatialReference).toGeometry().corePolyline)

    /**
     * Wraps a CorePolyline as a Polyline. The secondary constructors do not use it: they build
     * through PolylineBuilder and keep only the resulting core polyline.
     */
    internal object Factory : WrappingFactory<CorePolyline, Polyline>(::Polyline)
}

/*
 * Wraps a native multipoint as a public geometry. The points wrapper is created on first read and
 * cached, and the convenience constructor builds the native object through a MultipointBuilder,
 * then unwraps it.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.wrapping.WrappingFactory

public class Multipoint internal constructor(internal val coreMultipoint: CoreMultipoint) :
    Geometry(coreMultipoint) {

    /**
     * Stays null until points is first read.
     */
    private var _points: PointCollection? = null
    public val points: PointCollection
        get() = _points
            ?: PointCollection.Factory.convertToPublic(coreMultipoint.getPoints())!!.also {
                _points = it
            }

    public object Factory : WrappingFactory<CoreMultipoint, Multipoint>(
        { Multipoint(it) }
    )

    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null
    ) : this(
        MultipointBuilder(points, spatialReference).toGeometry().coreMultipoint,
    )
}

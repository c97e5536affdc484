/*
 * Edits a native multipoint builder and produces Multipoint geometries from it. The points wrapper
 * is created on first read and cached, and assigning it updates both the cache and the native
 * builder. Each secondary constructor creates the native builder first, then adds any given
 * points, then runs the caller's block.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CoreMultipointBuilder
import com.sytenix.internal.wrapping.WrappingFactory

public class MultipointBuilder(
    internal val coreMultipointBuilder: CoreMultipointBuilder,
) : GeometryBuilder<Multipoint>(coreMultipointBuilder) {

    private var _points: MutablePointCollection? = null
    public var points: MutablePointCollection
        get() = _points
            ?: MutablePointCollection.Factory.convertToPublic(coreMultipointBuilder.points)!!.also {
                _points = it
            }
        set(value) {
            _points = value
            // Keeps the native builder in step with the cached wrapper that the getter returns.
            coreMultipointBuilder.points = value.coreMutablePointCollection
        }

    public object Factory : WrappingFactory<CoreMultipointBuilder, MultipointBuilder>(
        { MultipointBuilder(it) }
    )

    override fun replaceGeometry(geometry: Multipoint?) {
        coreMultipointBuilder.replaceGeometry(geometry?.coreMultipoint)
    }

    override fun toGeometry(): Multipoint {
        return Multipoint.Factory.convertToPublic(coreMultipointBuilder.toGeometry() as CoreMultipoint)!!
    }

    public constructor(
        multipoint: Multipoint?,
        block: MultipointBuilder.() -> Unit = {},
    ) : this(CoreMultipointBuilder(multipoint?.coreMultipoint)) {
        block()
    }

    public constructor(
        spatialReference: SpatialReference? = null,
        block: (MultipointBuilder.() -> Unit) = {}
    ) : this(CoreMultipointBuilder(spatialReference?.coreSpatialReference)) {
        block()
    }

    /**
     * An explicit spatialReference wins; otherwise the first point's is used, and with no points
     * the builder gets null.
     */
    public constructor(
        points: Iterable<Point>,
        spatialReference: SpatialReference? = null,
        block: (MultipointBuilder.() -> Unit) = {}
    ) : this(
        CoreMultipointBuilder(spatialReference?.coreSpatialReference ?: points.firstOrNull()?.spatialReference?.coreSpatialReference)
    ) {
        this.points.addAll(points)
        // Runs after the points are added, so the block already sees them.
        block()
    }
}

package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipartBuilder

/**
 * An abstract [GeometryBuilder] type that builds [Multipart] geometries, such as [PolygonBuilder]
 * and [PolylineBuilder].
 *
 * @param T the multipart geometry type that is built
 */
public sealed class MultipartBuilder<T: Multipart>(
    internal val coreMultipartBuilder: CoreMultipartBuilder
) : GeometryBuilder<T>(coreMultipartBuilder) {

    private lateinit var _parts: MutablePartCollection

    // Created from the core parts on first access and cached afterwards.
    public var parts: MutablePartCollection
        get() {
            if (!this::_parts.isInitialized) {
                // The wrapper is built once. Later reads return the same MutablePartCollection, so
                // edits through it reach the builder's core parts.
                _parts = MutablePartCollection.Factory.convertToPublic(coreMultipartBuilder.getParts())!!
            }
            return _parts
        }
        set(value) {
            // The cache is replaced before the core is updated, so later reads return exactly the
            // collection assigned here.
            _parts = value
            coreMultipartBuilder.setParts(_parts.coreMutablePartCollection)
        }

    public fun addPoint(x: Double, y: Double): Int {
        // The core result is narrowed with toInt. A value outside the Int range would wrap.
        return coreMultipartBuilder.addPointXY(x, y).toInt()
    }

    public fun addPoint(x: Double, y: Double, z: Double): Int {
        return coreMultipartBuilder.addPointXYZ(x, y, z).toInt()
    }

    public fun addPoint(point: Point): Int {
        return coreMultipartBuilder.addPoint(point.corePoint).toInt()
    }

    internal object Factory : MultipartBuilderFactory()

}

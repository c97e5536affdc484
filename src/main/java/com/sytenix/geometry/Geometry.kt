package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometry
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Base class of the immutable geometries: [Point], [Envelope], [Multipoint], [Polyline] and
 * [Polygon]. Its coordinates are in its [spatialReference]; its JSON form comes from the core.
 */
public sealed class Geometry(internal val coreGeometry: CoreGeometry) :
    JsonSerializable by JsonSerializableImpl(coreGeometry) {

    /**
     * Set by a subclass constructor that received a spatial reference, or on the first read.
     */
    internal var _spatialReference: SpatialReference? = null

    /**
     * The spatial reference of this geometry, or null if it has none.
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeometry.spatialReference).also { _spatialReference = it }

    /**
     * True if this geometry has M values.
     */
    public val hasM: Boolean
        get() = coreGeometry.hasM

    /**
     * True if this geometry has Z values.
     */
    public val hasZ: Boolean
        get() = coreGeometry.hasZ

    /**
     * True if this geometry holds no coordinates.
     */
    public val isEmpty: Boolean
        get() = coreGeometry.isEmpty

    /**
     * The smallest envelope that contains the geometry.
     */
    public val extent: Envelope
        get() = Factory.convertToPublic(coreGeometry.extent) as Envelope

    /**
     * Converts a core geometry to the public geometry of its type; see [GeometryFactory].
     */
    internal companion object Factory : GeometryFactory() {
        /**
         * Creates a geometry from its JSON, or null if the core cannot read it.
         */
        public fun fromJsonOrNull(json: String): Geometry? = try {
            convertToPublic(CoreGeometry.fromJSON(json))
        } catch (_: Throwable) {
            null
        }
    }
}

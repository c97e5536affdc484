package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryType

/**
 * Describes the geometry type.
 */
public sealed class GeometryType private constructor(
    internal val coreGeometryType: CoreGeometryType
) {
    /** The geometry is a Point. */
    public object Point : GeometryType(CoreGeometryType.POINT)

    /** The geometry is an Envelope. */
    public object Envelope : GeometryType(CoreGeometryType.ENVELOPE)

    /** The geometry is a Polyline. */
    public object Polyline : GeometryType(CoreGeometryType.POLYLINE)

    /** The geometry is a Polygon. */
    public object Polygon : GeometryType(CoreGeometryType.POLYGON)

    /** The geometry is a Multipoint. */
    public object Multipoint : GeometryType(CoreGeometryType.MULTIPOINT)

    /** An unknown geometry type. */
    public object Unknown : GeometryType(CoreGeometryType.UNKNOWN)

    /**
     * Maps each core geometry type value to its matching singleton object. Because every public
     * type is a single object, callers can compare results by identity.
     */
    internal object Factory {
        /**
         * Any core value not listed below throws IllegalArgumentException instead of falling back
         * to Unknown.
         */
        internal fun convertToPublic(coreGeometryType: CoreGeometryType) =
            when (coreGeometryType) {
                CoreGeometryType.POINT -> Point
                CoreGeometryType.ENVELOPE -> Envelope
                CoreGeometryType.POLYLINE -> Polyline
                CoreGeometryType.POLYGON -> Polygon
                CoreGeometryType.MULTIPOINT -> Multipoint
                CoreGeometryType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreGeometryType enum value to public type.")
            }
    }
}

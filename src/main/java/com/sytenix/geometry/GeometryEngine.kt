package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryEngine

/**
 * Geometric operations on geometries, computed by the core.
 */
public object GeometryEngine {

    /**
     * Returns true if [geometry1] contains [geometry2].
     */
    public fun contains(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.contains(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Returns the geodetic distance between [point1] and [point2], or null if it can't be measured.
     */
    public fun distanceGeodeticOrNull(
        point1: Point,
        point2: Point,
        distanceUnit: LinearUnit,
        azimuthUnit: AngularUnit,
        curveType: GeodeticCurveType
    ): GeodeticDistanceResult? = GeodeticDistanceResult.Factory.convertToPublic(
        CoreGeometryEngine.distanceGeodetic(
            point1.coreGeometry,
            point2.coreGeometry,
            distanceUnit.coreLinearUnit,
            azimuthUnit.coreAngularUnit,
            curveType.coreGeodeticCurveType
        )
    )

    /**
     * Returns true if [geometry1] intersects [geometry2].
     */
    public fun intersects(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.intersects(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Returns the point of [geometry] nearest to [point], or null.
     */
    public fun nearestCoordinate(geometry: Geometry, point: Point): ProximityResult? =
        ProximityResult.Factory.convertToPublic(CoreGeometryEngine.nearestCoordinate(geometry.coreGeometry, point.coreGeometry))

    /**
     * Returns the vertex of [geometry] nearest to [point], or null.
     */
    public fun nearestVertex(geometry: Geometry, point: Point): ProximityResult? =
        ProximityResult.Factory.convertToPublic(CoreGeometryEngine.nearestVertex(geometry.coreGeometry, point.coreGeometry))

    /**
     * Returns [geometry] folded into the range of longitudes around the central meridian, or null.
     */
    public fun normalizeCentralMeridian(geometry: Geometry): Geometry? =
        Geometry.Factory.convertToPublic(CoreGeometryEngine.normalizeCentralMeridian(geometry.coreGeometry))

    /**
     * Returns [geometry] projected to [spatialReference], or null if it can't be projected.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Geometry> projectOrNull(geometry: T, spatialReference: SpatialReference): T? =
        Geometry.Factory.convertToPublic(CoreGeometryEngine.project(geometry.coreGeometry, spatialReference.coreSpatialReference)) as T?
}

/*
 * Static entry points for spatial relations, geodetic distance, nearest coordinate or vertex,
 * central-meridian normalization and projection on native geometries. Every method turns each
 * wrapper argument into its handle, sending 0 for null, and passes the handles to a native
 * function. Results that are native objects come back as handles and are wrapped by the matching
 * factory.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEngine {
  /**
   * The private constructor blocks instantiation, since the class holds only static methods.
   */
  private CoreGeometryEngine() {
  }

  public static boolean contains(CoreGeometry geometry1, CoreGeometry geometry2) {
    return nativeContains((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }
  private static native boolean nativeContains(long geometry1, long geometry2);

  public static CoreGeodeticDistanceResult distanceGeodetic(CoreGeometry point1, CoreGeometry point2, CoreLinearUnit distanceUnit, CoreAngularUnit azimuthUnit, CoreGeodeticCurveType curveType) {
    // Unlike the other arguments, curveType is dereferenced directly through getValue, so a null
    // curve type throws NullPointerException in Java before the native call. Null points or units
    // instead fall back to handle 0.
    return CoreGeodeticDistanceResult.createCoreGeodeticDistanceResultFromHandle(nativeDistanceGeodetic((point1 != null ? point1.getHandle() : 0), (point2 != null ? point2.getHandle() : 0), (distanceUnit != null ? distanceUnit.getHandle() : 0), (azimuthUnit != null ? azimuthUnit.getHandle() : 0), curveType.getValue()));
  }
  private static native long nativeDistanceGeodetic(long point1, long point2, long distanceUnit, long azimuthUnit, int curveType);

  public static boolean intersects(CoreGeometry geometry1, CoreGeometry geometry2) {
    return nativeIntersects((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }
  private static native boolean nativeIntersects(long geometry1, long geometry2);

  public static CoreProximityResult nearestCoordinate(CoreGeometry geometry, CoreGeometry point) {
    // The proximity result wrapper is built from the returned handle, and a zero handle gives
    // null.
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinate((geometry != null ? geometry.getHandle() : 0), (point != null ? point.getHandle() : 0)));
  }
  private static native long nativeNearestCoordinate(long geometry, long point);

  public static CoreProximityResult nearestVertex(CoreGeometry geometry, CoreGeometry point) {
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestVertex((geometry != null ? geometry.getHandle() : 0), (point != null ? point.getHandle() : 0)));
  }
  private static native long nativeNearestVertex(long geometry, long point);

  public static CoreGeometry normalizeCentralMeridian(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeNormalizeCentralMeridian((geometry != null ? geometry.getHandle() : 0)));
  }
  private static native long nativeNormalizeCentralMeridian(long geometry);

  public static CoreGeometry project(CoreGeometry geometry, CoreSpatialReference spatialReference) {
    return CoreGeometry.createFromHandle(nativeProject((geometry != null ? geometry.getHandle() : 0), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }
  private static native long nativeProject(long geometry, long spatialReference);
}

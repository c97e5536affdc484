/*
 * Wraps a native envelope handle and offers several ways to create one. Constructors take min and
 * max points, a center with width, height and optional depth, or coordinate bounds with optional
 * z, while static factories cover the m and z-plus-m cases. Getters read the center, the extents
 * and the x, y, z and m bounds from native code on each call. No setter is shown here;
 * CoreEnvelopeBuilder, which can be built from an envelope, carries setters.
 */
package com.sytenix.internal.jni;

/**
 * A native envelope: the rectangle between minimum and maximum coordinates.
 */
public class CoreEnvelope extends CoreGeometry {

  protected CoreEnvelope() {
  }

  /**
   * Returns null for handle 0. The static factories rely on this, so they return null when native
   * creation yields 0.
   */
  public static CoreEnvelope createCoreEnvelopeFromHandle(long handle) {
    CoreEnvelope ret = null;
    if (handle != 0) {
      ret = new CoreEnvelope();
      // Releases any handle the fresh instance already holds through CoreGeometry, so only the
      // passed handle is kept.
      if (ret.mHandle != 0) {
        CoreGeometry.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  public CoreEnvelope(CorePoint min, CorePoint max) {
    // Null points are sent as handle 0, and native code handles that case.
    mHandle = nativeCreateWithMinMax((min != null ? min.getHandle() : 0), (max != null ? max.getHandle() : 0));
  }
  private static native long nativeCreateWithMinMax(long min, long max);

  public CoreEnvelope(CorePoint center, double width, double height) {
    mHandle = nativeCreateWithCenter((center != null ? center.getHandle() : 0), width, height);
  }
  private static native long nativeCreateWithCenter(long center, double width, double height);

  public CoreEnvelope(CorePoint center, double width, double height, double depth) {
    mHandle = nativeCreateWithCenterDepth((center != null ? center.getHandle() : 0), width, height, depth);
  }
  private static native long nativeCreateWithCenterDepth(long center, double width, double height, double depth);

  public CoreEnvelope(double xMin, double yMin, double xMax, double yMax, CoreSpatialReference spatialReference) {
    // A null spatial reference is passed as handle 0.
    mHandle = nativeCreateWithXY(xMin, yMin, xMax, yMax, (spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateWithXY(double xMin, double yMin, double xMax, double yMax, long spatialReference);

  public CoreEnvelope(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, CoreSpatialReference spatialReference) {
    mHandle = nativeCreateWithXYZ(xMin, yMin, xMax, yMax, zMin, zMax, (spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateWithXYZ(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, long spatialReference);

  /**
   * This is a static factory rather than a constructor because a constructor taking six doubles
   * and a spatial reference would clash with the xyz constructor's signature. Here the six doubles
   * are the x and y bounds plus mMin and mMax.
   */
  public static CoreEnvelope createWithMSpatialReference(double xMin, double yMin, double xMax, double yMax, double mMin, double mMax, CoreSpatialReference spatialReference) {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithMSpatialReference(xMin, yMin, xMax, yMax, mMin, mMax, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }
  private static native long nativeCreateWithMSpatialReference(double xMin, double yMin, double xMax, double yMax, double mMin, double mMax, long spatialReference);

  public static CoreEnvelope createWithZMSpatialReference(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, double mMin, double mMax, CoreSpatialReference spatialReference) {
    // Like the factory above, it returns null if native creation yields handle 0.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithZMSpatialReference(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }
  private static native long nativeCreateWithZMSpatialReference(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, double mMin, double mMax, long spatialReference);

  public CorePoint getCenter() {
    // Each call wraps the handle that native code returns in a new CorePoint.
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }
  private static native long nativeGetCenter(long handle);

  public double getDepth() {
    // Read from native code on each call; nothing is cached in Java.
    return nativeGetDepth(getHandle());
  }
  private static native double nativeGetDepth(long handle);

  public double getHeight() {
    return nativeGetHeight(getHandle());
  }
  private static native double nativeGetHeight(long handle);

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native double nativeGetWidth(long handle);

  /**
   * Among the creators shown, only createWithMSpatialReference and createWithZMSpatialReference
   * set the m bounds.
   */
  public double getMMax() {
    return nativeGetMMax(getHandle());
  }
  private static native double nativeGetMMax(long handle);

  public double getMMin() {
    return nativeGetMMin(getHandle());
  }
  private static native double nativeGetMMin(long handle);

  public double getXMax() {
    return nativeGetXMax(getHandle());
  }
  private static native double nativeGetXMax(long handle);

  public double getXMin() {
    return nativeGetXMin(getHandle());
  }
  private static native double nativeGetXMin(long handle);

  public double getYMax() {
    return nativeGetYMax(getHandle());
  }
  private static native double nativeGetYMax(long handle);

  public double getYMin() {
    return nativeGetYMin(getHandle());
  }
  private static native double nativeGetYMin(long handle);

  public double getZMax() {
    return nativeGetZMax(getHandle());
  }
  private static native double nativeGetZMax(long handle);

  public double getZMin() {
    return nativeGetZMin(getHandle());
  }
  private static native double nativeGetZMin(long handle);
}

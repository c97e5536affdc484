/*
 * Wraps a native point by handle. Constructors create it from x and y, or from x, y and z; static
 * factories add m, or both z and m. Coordinates are read back one at a time from native code.
 */
package com.sytenix.internal.jni;

/**
 * A native point: x, y and optional z and m.
 */
public class CorePoint extends CoreGeometry {

  protected CorePoint() {
  }

  public static CorePoint createCorePointFromHandle(long handle) {
    CorePoint ret = null;
    if (handle != 0) {
      ret = new CorePoint();
      // Any handle already on the fresh wrapper is freed before the given one is adopted.
      if (ret.mHandle != 0) {
        CoreGeometry.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  public CorePoint(double x, double y, CoreSpatialReference spatialReference) {
    // A null spatial reference becomes handle 0.
    mHandle = nativeCreateWithXYSpatialReference(x, y, (spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateWithXYSpatialReference(double x, double y, long spatialReference);

  public CorePoint(double x, double y, double z, CoreSpatialReference spatialReference) {
    mHandle = nativeCreateWithXYZSpatialReference(x, y, z, (spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateWithXYZSpatialReference(double x, double y, double z, long spatialReference);

  /**
   * A static factory rather than a constructor because (double, double, double,
   * CoreSpatialReference) is already the x, y, z constructor's signature; a zero native handle
   * yields null.
   */
  public static CorePoint createWithMSpatialReference(double x, double y, double m, CoreSpatialReference spatialReference) {
    return CorePoint.createCorePointFromHandle(nativeCreateWithMSpatialReference(x, y, m, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }
  private static native long nativeCreateWithMSpatialReference(double x, double y, double m, long spatialReference);

  public static CorePoint createWithZMSpatialReference(double x, double y, double z, double m, CoreSpatialReference spatialReference) {
    // Same null rules as the m factory: a null spatial reference is sent as 0 and a zero result
    // handle gives null.
    return CorePoint.createCorePointFromHandle(nativeCreateWithZMSpatialReference(x, y, z, m, (spatialReference != null ? spatialReference.getHandle() : 0)));
  }
  private static native long nativeCreateWithZMSpatialReference(double x, double y, double z, double m, long spatialReference);

  public double getX() {
    return nativeGetX(getHandle());
  }
  private static native double nativeGetX(long handle);

  public double getY() {
    return nativeGetY(getHandle());
  }
  private static native double nativeGetY(long handle);

  public double getZ() {
    return nativeGetZ(getHandle());
  }
  private static native double nativeGetZ(long handle);

  public double getM() {
    return nativeGetM(getHandle());
  }
  private static native double nativeGetM(long handle);
}

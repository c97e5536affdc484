package com.sytenix.internal.jni;

/**
 * A native straight segment between two points.
 */
public class CoreLineSegment extends CoreSegment {

  protected CoreLineSegment() {
  }

  public static CoreLineSegment createCoreLineSegmentFromHandle(long handle) {
    CoreLineSegment ret = null;
    if (handle != 0) {
      ret = new CoreLineSegment();
      if (ret.mHandle != 0) {
        CoreSegment.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  public CoreLineSegment(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd, CoreSpatialReference spatialReference) {
    mHandle = nativeCreateWithXYZ(xStart, yStart, zStart, xEnd, yEnd, zEnd, (spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateWithXYZ(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd, long spatialReference);

  public CoreLineSegment(double xStart, double yStart, double xEnd, double yEnd, CoreSpatialReference spatialReference) {
    mHandle = nativeCreateWithXY(xStart, yStart, xEnd, yEnd, (spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateWithXY(double xStart, double yStart, double xEnd, double yEnd, long spatialReference);

  public CoreLineSegment(CorePoint startPoint, CorePoint endPoint, CoreSpatialReference spatialReference) {
    mHandle = nativeCreateWithPoints((startPoint != null ? startPoint.getHandle() : 0), (endPoint != null ? endPoint.getHandle() : 0), (spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateWithPoints(long startPoint, long endPoint, long spatialReference);

  public static CoreLineSegment createLineAtAngleFromStartPoint(CorePoint startPoint, double angleRadians, double length) {
    return CoreLineSegment.createCoreLineSegmentFromHandle(nativeCreateLineAtAngleFromStartPoint((startPoint != null ? startPoint.getHandle() : 0), angleRadians, length));
  }
  private static native long nativeCreateLineAtAngleFromStartPoint(long startPoint, double angleRadians, double length);
}

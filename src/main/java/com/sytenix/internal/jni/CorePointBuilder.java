/*
 * Wraps a native point builder behind the long handle in mHandle, which is inherited from
 * CoreGeometryBuilder. Constructors get a new handle from native code, and the static factory
 * adopts a handle made elsewhere. Every getter, setter and edit then passes getHandle() to a
 * private static native method. A null object argument reaches native code as handle 0.
 */
package com.sytenix.internal.jni;

/**
 * Builder of a native point.
 */
public class CorePointBuilder extends CoreGeometryBuilder {

  protected CorePointBuilder() {
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper takes over the given handle. Any handle
   * the superclass constructor may already have set is destroyed first, so it is not lost when
   * mHandle is overwritten.
   */
  public static CorePointBuilder createCorePointBuilderFromHandle(long handle) {
    CorePointBuilder ret = null;
    if (handle != 0) {
      ret = new CorePointBuilder();
      if (ret.mHandle != 0) {
        CoreGeometryBuilder.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  /**
   * A null spatial reference is sent to native code as handle 0.
   */
  public CorePointBuilder(CoreSpatialReference spatialReference) {
    mHandle = nativeCreateFromSpatialReference((spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateFromSpatialReference(long spatialReference);

  /**
   * Seeds the native builder from an existing point; a null point is sent as handle 0.
   */
  public CorePointBuilder(CorePoint point) {
    mHandle = nativeCreateFromPoint((point != null ? point.getHandle() : 0));
  }
  private static native long nativeCreateFromPoint(long point);

  public double getM() {
    return nativeGetM(getHandle());
  }
  private static native double nativeGetM(long handle);

  public void setM(double value) {
    nativeSetM(getHandle(), value);
  }
  private static native void nativeSetM(long handle, double value);

  public double getX() {
    return nativeGetX(getHandle());
  }
  private static native double nativeGetX(long handle);

  public void setX(double value) {
    nativeSetX(getHandle(), value);
  }
  private static native void nativeSetX(long handle, double value);

  public double getY() {
    return nativeGetY(getHandle());
  }
  private static native double nativeGetY(long handle);

  public void setY(double value) {
    nativeSetY(getHandle(), value);
  }
  private static native void nativeSetY(long handle, double value);

  public double getZ() {
    return nativeGetZ(getHandle());
  }
  private static native double nativeGetZ(long handle);

  public void setZ(double value) {
    nativeSetZ(getHandle(), value);
  }
  private static native void nativeSetZ(long handle, double value);

  public void normalize() {
    nativeNormalize(getHandle());
  }
  private static native void nativeNormalize(long handle);

  /**
   * Both offsets are applied to the native builder in place and nothing is returned, so read the
   * result back with getX and getY.
   */
  public void offsetBy(double offsetX, double offsetY) {
    nativeOffsetBy(getHandle(), offsetX, offsetY);
  }
  private static native void nativeOffsetBy(long handle, double offsetX, double offsetY);

  /**
   * Sets both coordinates in one native call rather than two separate setX and setY calls.
   */
  public void setXY(double x, double y) {
    nativeSetXY(getHandle(), x, y);
  }
  private static native void nativeSetXY(long handle, double x, double y);

  /**
   * A null envelope is sent as handle 0.
   */
  public void normalizeToEnvelope(CoreEnvelope envelope) {
    nativeNormalizeToEnvelope(getHandle(), (envelope != null ? envelope.getHandle() : 0));
  }
  private static native void nativeNormalizeToEnvelope(long handle, long envelope);

  /**
   * A null target is sent as handle 0.
   */
  public void normalizeToPointClosestTo(CorePoint target) {
    nativeNormalizeToPointClosestTo(getHandle(), (target != null ? target.getHandle() : 0));
  }
  private static native void nativeNormalizeToPointClosestTo(long handle, long target);
}

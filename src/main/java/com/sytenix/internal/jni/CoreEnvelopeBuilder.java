/*
 * Wraps a native builder handle for an envelope that can be changed in place. It starts from an
 * envelope, a spatial reference, or a center with sizes; setters and operations such as centerAt,
 * expand, offsetBy, normalize and the unions then alter the native state. Getters read that state
 * back on each call, and adjustForWrapAround returns a separate CoreEnvelope. Every getter, setter
 * and operation goes through getHandle, so each one works on whatever handle the builder holds at
 * call time.
 */
package com.sytenix.internal.jni;

/**
 * Builder of a native envelope.
 */
public class CoreEnvelopeBuilder extends CoreGeometryBuilder {

  protected CoreEnvelopeBuilder() {
  }

  /**
   * Returns null for handle 0; otherwise it releases any handle the new instance already holds,
   * through CoreGeometryBuilder, before adopting the given one.
   */
  public static CoreEnvelopeBuilder createCoreEnvelopeBuilderFromHandle(long handle) {
    CoreEnvelopeBuilder ret = null;
    if (handle != 0) {
      ret = new CoreEnvelopeBuilder();
      if (ret.mHandle != 0) {
        CoreGeometryBuilder.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  public CoreEnvelopeBuilder(CoreEnvelope envelope) {
    // A null envelope is sent as handle 0.
    mHandle = nativeCreateFromEnvelope((envelope != null ? envelope.getHandle() : 0));
  }
  private static native long nativeCreateFromEnvelope(long envelope);

  public CoreEnvelopeBuilder(CoreSpatialReference spatialReference) {
    // Starts from a spatial reference alone; null is sent as handle 0.
    mHandle = nativeCreateFromSpatialReference((spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreateFromSpatialReference(long spatialReference);

  public CoreEnvelopeBuilder(CorePoint center, double width, double height) {
    // Takes the same center, width and height arguments as the matching CoreEnvelope constructor,
    // but the result stays editable.
    mHandle = nativeCreateWithCenter((center != null ? center.getHandle() : 0), width, height);
  }
  private static native long nativeCreateWithCenter(long center, double width, double height);

  public CoreEnvelopeBuilder(CorePoint center, double width, double height, double depth) {
    mHandle = nativeCreateWithCenterDepth((center != null ? center.getHandle() : 0), width, height, depth);
  }
  private static native long nativeCreateWithCenterDepth(long center, double width, double height, double depth);

  public CorePoint getCenter() {
    // Each call wraps the native handle in a new CorePoint.
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }
  private static native long nativeGetCenter(long handle);

  public double getDepth() {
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

  public double getMMax() {
    return nativeGetMMax(getHandle());
  }
  private static native double nativeGetMMax(long handle);

  /**
   * Each bound has its own setter, while setM, setXY and setZ change a pair or all four bounds in
   * one call.
   */
  public void setMMax(double value) {
    nativeSetMMax(getHandle(), value);
  }
  private static native void nativeSetMMax(long handle, double value);

  public double getMMin() {
    return nativeGetMMin(getHandle());
  }
  private static native double nativeGetMMin(long handle);

  public void setMMin(double value) {
    nativeSetMMin(getHandle(), value);
  }
  private static native void nativeSetMMin(long handle, double value);

  public double getXMax() {
    return nativeGetXMax(getHandle());
  }
  private static native double nativeGetXMax(long handle);

  public void setXMax(double value) {
    nativeSetXMax(getHandle(), value);
  }
  private static native void nativeSetXMax(long handle, double value);

  public double getXMin() {
    return nativeGetXMin(getHandle());
  }
  private static native double nativeGetXMin(long handle);

  public void setXMin(double value) {
    nativeSetXMin(getHandle(), value);
  }
  private static native void nativeSetXMin(long handle, double value);

  public double getYMax() {
    return nativeGetYMax(getHandle());
  }
  private static native double nativeGetYMax(long handle);

  public void setYMax(double value) {
    nativeSetYMax(getHandle(), value);
  }
  private static native void nativeSetYMax(long handle, double value);

  public double getYMin() {
    return nativeGetYMin(getHandle());
  }
  private static native double nativeGetYMin(long handle);

  public void setYMin(double value) {
    nativeSetYMin(getHandle(), value);
  }
  private static native void nativeSetYMin(long handle, double value);

  public double getZMax() {
    return nativeGetZMax(getHandle());
  }
  private static native double nativeGetZMax(long handle);

  public void setZMax(double value) {
    nativeSetZMax(getHandle(), value);
  }
  private static native void nativeSetZMax(long handle, double value);

  public double getZMin() {
    return nativeGetZMin(getHandle());
  }
  private static native double nativeGetZMin(long handle);

  public void setZMin(double value) {
    nativeSetZMin(getHandle(), value);
  }
  private static native void nativeSetZMin(long handle, double value);

  public void centerAt(CorePoint point) {
    // A null point is sent as handle 0.
    nativeCenterAt(getHandle(), (point != null ? point.getHandle() : 0));
  }
  private static native void nativeCenterAt(long handle, long point);

  public void changeAspectRatio(double width, double height) {
    // Width and height are forwarded unchanged; the builder is changed in place and nothing is
    // returned.
    nativeChangeAspectRatio(getHandle(), width, height);
  }
  private static native void nativeChangeAspectRatio(long handle, double width, double height);

  public void expand(double factor) {
    // The factor goes to native code unchanged, with no range check in Java, so a zero or negative
    // factor reaches native code as given.
    nativeExpand(getHandle(), factor);
  }
  private static native void nativeExpand(long handle, double factor);

  public void expandAtAnchor(CorePoint anchor, double factor) {
    // Like expand, but with an anchor point; a null anchor is sent as handle 0.
    nativeExpandAtAnchor(getHandle(), (anchor != null ? anchor.getHandle() : 0), factor);
  }
  private static native void nativeExpandAtAnchor(long handle, long anchor, double factor);

  public void normalize() {
    // Changes the builder in place; normalizeToEnvelope below also takes a reference envelope.
    nativeNormalize(getHandle());
  }
  private static native void nativeNormalize(long handle);

  public void normalizeToEnvelope(CoreEnvelope envelope) {
    nativeNormalizeToEnvelope(getHandle(), (envelope != null ? envelope.getHandle() : 0));
  }
  private static native void nativeNormalizeToEnvelope(long handle, long envelope);

  public void offsetBy(double offsetX, double offsetY) {
    // Offsets are forwarded as given. The call returns nothing, so read the new bounds through the
    // getters.
    nativeOffsetBy(getHandle(), offsetX, offsetY);
  }
  private static native void nativeOffsetBy(long handle, double offsetX, double offsetY);

  public void setM(double mMin, double mMax) {
    // Sets both m bounds in one native call, whereas setMMin and setMMax set them one at a time.
    nativeSetM(getHandle(), mMin, mMax);
  }
  private static native void nativeSetM(long handle, double mMin, double mMax);

  public void setXY(double xMin, double yMin, double xMax, double yMax) {
    // Arguments are in xMin, yMin, xMax, yMax order, the same order as CoreEnvelope's coordinate
    // constructor.
    nativeSetXY(getHandle(), xMin, yMin, xMax, yMax);
  }
  private static native void nativeSetXY(long handle, double xMin, double yMin, double xMax, double yMax);

  public void setZ(double zMin, double zMax) {
    nativeSetZ(getHandle(), zMin, zMax);
  }
  private static native void nativeSetZ(long handle, double zMin, double zMax);

  public void unionWithEnvelope(CoreEnvelope envelope) {
    // A null envelope is sent as handle 0, and the builder is changed in place.
    nativeUnionWithEnvelope(getHandle(), (envelope != null ? envelope.getHandle() : 0));
  }
  private static native void nativeUnionWithEnvelope(long handle, long envelope);

  public void unionWithPoint(CorePoint point) {
    // A null point is sent as handle 0.
    nativeUnionWithPoint(getHandle(), (point != null ? point.getHandle() : 0));
  }
  private static native void nativeUnionWithPoint(long handle, long point);

  public CoreEnvelope adjustForWrapAround() {
    // Returns a CoreEnvelope wrapping the handle that native code returns, or null when that
    // handle is 0.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeAdjustForWrapAround(getHandle()));
  }
  private static native long nativeAdjustForWrapAround(long handle);
}

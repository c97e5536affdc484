/*
 * Wraps a native distance measurement between two points, using the handle inherited from
 * CoreAnalysis. The start and end points can be set at construction or later, and the unit system
 * is stored as an integer code. Direct, horizontal and vertical distances are read back as
 * CoreDistance wrappers, and a listener for measurement changes is handed to native code as a
 * plain object.
 */
package com.sytenix.internal.jni;

public class CoreLocationDistanceMeasurement extends CoreAnalysis {
  protected CoreLocationDistanceMeasurement() {
  }

  public CoreLocationDistanceMeasurement(CorePoint arg0, CorePoint arg1) {
    // A null point is passed as handle 0.
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate2(long arg0, long arg1);

  /**
   * A zero handle gives null; otherwise the given handle is stored in the inherited mHandle.
   */
  public static CoreLocationDistanceMeasurement createCoreLocationDistanceMeasurementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationDistanceMeasurement ret = new CoreLocationDistanceMeasurement();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Each distance getter returns whatever CoreDistance's factory builds from the native handle.
   */
  public CoreDistance getDirectDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetDirectDistance(getHandle()));
  }
  private static native long nativeGetDirectDistance(long handle);

  public CorePoint getEndLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetEndLocation(getHandle()));
  }
  private static native long nativeGetEndLocation(long handle);

  /**
   * Setting a point passes only its handle. This wrapper does not keep the Java point, and null
   * becomes 0.
   */
  public void setEndLocation(CorePoint value) {
    nativeSetEndLocation(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetEndLocation(long handle, long value);

  public CoreDistance getHorizontalDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetHorizontalDistance(getHandle()));
  }
  private static native long nativeGetHorizontalDistance(long handle);

  public void setMeasurementChangedCallback(CoreMeasurementChangedCallbackListener arg0) {
    nativeSetMeasurementChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetMeasurementChangedCallback(long handle, Object arg0);

  public CorePoint getStartLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetStartLocation(getHandle()));
  }
  private static native long nativeGetStartLocation(long handle);

  public void setStartLocation(CorePoint value) {
    nativeSetStartLocation(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetStartLocation(long handle, long value);

  public CoreUnitSystem getUnitSystem() {
    // The native code is mapped by CoreUnitSystem.fromValue.
    return CoreUnitSystem.fromValue(nativeGetUnitSystem(getHandle()));
  }
  private static native int nativeGetUnitSystem(long handle);

  public void setUnitSystem(CoreUnitSystem value) {
    // A null unit system throws NullPointerException at getValue, before any native call.
    nativeSetUnitSystem(getHandle(), value.getValue());
  }
  private static native void nativeSetUnitSystem(long handle, int value);

  public CoreDistance getVerticalDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetVerticalDistance(getHandle()));
  }
  private static native long nativeGetVerticalDistance(long handle);

}

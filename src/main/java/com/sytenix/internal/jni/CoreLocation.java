/*
 * Wraps a native location record. The public constructor packs a timestamp, position, accuracies,
 * velocity, course, a last-known flag and extra properties into one native object, and each getter
 * reads one value back through the handle. Object-valued parts come back through their own
 * from-handle factories, and the type code is mapped through CoreLocationType.
 */
package com.sytenix.internal.jni;

public class CoreLocation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocation() {
  }

  public CoreLocation(CoreDateTime timestamp, CorePoint position, double horizontalAccuracy, double verticalAccuracy, double velocity, double course, boolean lastKnown, CoreDictionary additionalSourceProperties) {
    // Null object arguments are sent as handle 0; the numeric arguments and the flag pass
    // unchanged.
    mHandle = nativeCreate(timestamp != null ? timestamp.getHandle() : 0, position != null ? position.getHandle() : 0, horizontalAccuracy, verticalAccuracy, velocity, course, lastKnown, additionalSourceProperties != null ? additionalSourceProperties.getHandle() : 0);
  }

  /**
   * Returns null for a zero handle. The protected constructor creates nothing, so the given handle
   * is adopted as is.
   */
  public static CoreLocation createCoreLocationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocation ret = new CoreLocation();
    ret.mHandle = handle;
    return ret;
  }

  public CoreLocationType getObjectType() {
    return CoreLocationType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CorePoint getPosition() {
    return CorePoint.createCorePointFromHandle(nativeGetPosition(getHandle()));
  }

  public double getHorizontalAccuracy() {
    return nativeGetHorizontalAccuracy(getHandle());
  }

  public double getVerticalAccuracy() {
    return nativeGetVerticalAccuracy(getHandle());
  }

  public double getSpeed() {
    return nativeGetSpeed(getHandle());
  }

  public double getCourse() {
    return nativeGetCourse(getHandle());
  }

  public boolean getLastKnown() {
    return nativeGetLastKnown(getHandle());
  }

  public CoreDateTime getTimestamp() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
  }

  public CoreDictionary getAdditionalSourceProperties() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalSourceProperties(getHandle()));
  }

  /**
   * These are the native entry points for the methods above. Each takes the handle first, and the
   * constructor's object arguments arrive as handles.
   */
  private static native long nativeCreate(long timestamp, long position, double horizontalAccuracy, double verticalAccuracy, double velocity, double course, boolean lastKnown, long additionalSourceProperties);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetPosition(long handle);
  private static native double nativeGetHorizontalAccuracy(long handle);
  private static native double nativeGetVerticalAccuracy(long handle);
  private static native double nativeGetSpeed(long handle);
  private static native double nativeGetCourse(long handle);
  private static native boolean nativeGetLastKnown(long handle);
  private static native long nativeGetTimestamp(long handle);
  private static native long nativeGetAdditionalSourceProperties(long handle);
}

/*
 * Wraps one native direction maneuver and reads its text, maneuver type, level range, geometry and
 * length through static native getters. dispose frees the handle once and zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreDirectionManeuver {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDirectionManeuver() {
  }

  public static CoreDirectionManeuver createCoreDirectionManeuverFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDirectionManeuver ret = new CoreDirectionManeuver();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Unlike the other string getters in this package, native code returns a Java String directly,
   * so no UTF-8 decoding happens here.
   */
  public String getDirectionText() {
    return nativeGetDirectionText(getHandle());
  }

  /**
   * A code outside 0 to 18 throws in CoreDirectionManeuverType.fromValue.
   */
  public CoreDirectionManeuverType getManeuverType() {
    return CoreDirectionManeuverType.fromValue(nativeGetManeuverType(getHandle()));
  }

  public int getFromLevel() {
    return nativeGetFromLevel(getHandle());
  }

  public int getToLevel() {
    return nativeGetToLevel(getHandle());
  }

  /**
   * Goes through CoreGeometry.createFromHandle instead of a factory for one fixed type.
   */
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public double getLength() {
    return nativeGetLength(getHandle());
  }

  private static native String nativeGetDirectionText(long handle);
  private static native int nativeGetManeuverType(long handle);
  private static native int nativeGetFromLevel(long handle);
  private static native int nativeGetToLevel(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native double nativeGetLength(long handle);
}

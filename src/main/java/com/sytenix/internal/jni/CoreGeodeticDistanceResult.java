/*
 * Holds the handle of a native distance result and reads its distance from native code; the
 * factory returns null for handle 0, and dispose releases the object once.
 */
package com.sytenix.internal.jni;

public class CoreGeodeticDistanceResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeodeticDistanceResult() {
  }

  public static CoreGeodeticDistanceResult createCoreGeodeticDistanceResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeodeticDistanceResult ret = new CoreGeodeticDistanceResult();
    ret.mHandle = handle;
    return ret;
  }

  public double getDistance() {
    // Each call reads the value from native code again; nothing is cached on the Java side.
    return nativeGetDistance(getHandle());
  }
  private static native double nativeGetDistance(long handle);
}

/*
 * Holds a native trace parameters handle built only by the factory, which maps zero to null. Its
 * dispose destroys the handle once and then zeroes the field.
 */
package com.sytenix.internal.jni;

public class CoreUtilityTraceParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityTraceParameters() {
  }

  public static CoreUtilityTraceParameters createCoreUtilityTraceParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityTraceParameters ret = new CoreUtilityTraceParameters();
    ret.mHandle = handle;
    return ret;
  }
}

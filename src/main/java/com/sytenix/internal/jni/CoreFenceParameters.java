/*
 * Holds a native handle and has no accessors. The factory returns null for a zero handle, and
 * dispose frees the native object once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreFenceParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFenceParameters() {
  }

  public static CoreFenceParameters createCoreFenceParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFenceParameters ret = new CoreFenceParameters();
    ret.mHandle = handle;
    return ret;
  }

}

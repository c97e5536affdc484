/*
 * Wraps a native trace result handle. The factory yields null for zero, and dispose passes a
 * nonzero handle to nativeDestroy before resetting it to 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityTraceResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityTraceResult() {
  }

  public static CoreUtilityTraceResult createCoreUtilityTraceResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityTraceResult ret = new CoreUtilityTraceResult();
    ret.mHandle = handle;
    return ret;
  }
}

/*
 * Wraps a native edit result handle and has no accessors. The factory gives null for a zero
 * handle, and dispose frees the native object and zeroes the handle so later calls skip it.
 */
package com.sytenix.internal.jni;

public class CoreFeatureTableEditResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureTableEditResult() {
  }

  public static CoreFeatureTableEditResult createCoreFeatureTableEditResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureTableEditResult ret = new CoreFeatureTableEditResult();
    ret.mHandle = handle;
    return ret;
  }
}

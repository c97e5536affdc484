/*
 * Holds a native handle and has no accessors of its own. CoreFeatureLayer gets and sets it by
 * handle, and dispose zeroes the handle so that a second call does nothing.
 */
package com.sytenix.internal.jni;

public class CoreFeatureReduction {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureReduction() {
  }

  public static CoreFeatureReduction createCoreFeatureReductionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureReduction ret = new CoreFeatureReduction();
    ret.mHandle = handle;
    return ret;
  }

}

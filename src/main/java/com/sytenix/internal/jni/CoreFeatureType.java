/*
 * Holds a native feature type handle and has no accessors. The factory gives null for zero, and
 * dispose zeroes the handle so that a second call skips native.
 */
package com.sytenix.internal.jni;

public class CoreFeatureType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureType() {
  }

  public static CoreFeatureType createCoreFeatureTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureType ret = new CoreFeatureType();
    ret.mHandle = handle;
    return ret;
  }

}

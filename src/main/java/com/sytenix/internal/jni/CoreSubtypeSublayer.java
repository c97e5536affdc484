/*
 * Holds a native subtype sublayer handle. The factory adopts one, returning null for 0, and
 * dispose frees it once and zeroes the field.
 */
package com.sytenix.internal.jni;

public class CoreSubtypeSublayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSubtypeSublayer() {
  }

  public static CoreSubtypeSublayer createCoreSubtypeSublayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSubtypeSublayer ret = new CoreSubtypeSublayer();
    ret.mHandle = handle;
    return ret;
  }
}

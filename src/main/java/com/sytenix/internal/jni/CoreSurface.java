/*
 * Java wrapper owning a native surface handle, adopted through the factory and released by
 * dispose.
 */
package com.sytenix.internal.jni;

public class CoreSurface {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    // Zeroing makes a second dispose skip nativeDestroy.
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSurface() {
  }

  public static CoreSurface createCoreSurfaceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSurface ret = new CoreSurface();
    ret.mHandle = handle;
    return ret;
  }

}

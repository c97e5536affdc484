/*
 * Wraps a native distance object by its handle; the protected constructor creates nothing, so
 * instances come from the factory, and dispose releases the native object and zeroes the handle so
 * a second call does nothing.
 */
package com.sytenix.internal.jni;

public class CoreDistance {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDistance() {
  }

  public static CoreDistance createCoreDistanceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDistance ret = new CoreDistance();
    ret.mHandle = handle;
    return ret;
  }

}

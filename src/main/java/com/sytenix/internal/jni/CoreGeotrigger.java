/*
 * Holds a native geotrigger handle. The factory turns a zero handle into null, and dispose zeroes
 * the field after destroying the handle.
 */
package com.sytenix.internal.jni;

public class CoreGeotrigger {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeotrigger() {
  }

  public static CoreGeotrigger createCoreGeotriggerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeotrigger ret = new CoreGeotrigger();
    ret.mHandle = handle;
    return ret;
  }

}

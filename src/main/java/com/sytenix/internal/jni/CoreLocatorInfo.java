/*
 * Wraps a native object by its handle, with zero meaning no object. The factory returns null for
 * zero, and dispose destroys a non-zero handle and then resets it to zero, so a second dispose
 * does nothing.
 */
package com.sytenix.internal.jni;

public class CoreLocatorInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocatorInfo() {
  }

  public static CoreLocatorInfo createCoreLocatorInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocatorInfo ret = new CoreLocatorInfo();
    ret.mHandle = handle;
    return ret;
  }

}

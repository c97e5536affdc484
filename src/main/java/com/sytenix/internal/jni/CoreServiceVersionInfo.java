/*
 * Holds a native service version info handle with no accessors here; the factory adopts nonzero
 * handles, and dispose destroys the object once, then leaves the handle at 0.
 */
package com.sytenix.internal.jni;

public class CoreServiceVersionInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreServiceVersionInfo() {
  }

  public static CoreServiceVersionInfo createCoreServiceVersionInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreServiceVersionInfo ret = new CoreServiceVersionInfo();
    ret.mHandle = handle;
    return ret;
  }

}

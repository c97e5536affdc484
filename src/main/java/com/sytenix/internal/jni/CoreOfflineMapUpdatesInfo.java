/*
 * Holds a native offline map updates info handle with no accessors; it can only be built from an
 * existing handle and released with dispose, which zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapUpdatesInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapUpdatesInfo() {
  }

  /**
   * Returns null for handle 0; otherwise the handle is adopted as is.
   */
  public static CoreOfflineMapUpdatesInfo createCoreOfflineMapUpdatesInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapUpdatesInfo ret = new CoreOfflineMapUpdatesInfo();
    ret.mHandle = handle;
    return ret;
  }

}

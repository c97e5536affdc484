/*
 * Holds a native offline map capabilities handle with no accessors; it can only be built from an
 * existing handle and released with dispose, which zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapCapabilities {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapCapabilities() {
  }

  /**
   * Returns null for handle 0; otherwise the handle is adopted as is.
   */
  public static CoreOfflineMapCapabilities createCoreOfflineMapCapabilitiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapCapabilities ret = new CoreOfflineMapCapabilities();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Holds a native offline map update capabilities handle with no accessors; it can only be built
 * from an existing handle and released with dispose, which zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapUpdateCapabilities {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapUpdateCapabilities() {
  }

  /**
   * Returns null for handle 0; otherwise the handle is adopted without creating a native object.
   */
  public static CoreOfflineMapUpdateCapabilities createCoreOfflineMapUpdateCapabilitiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapUpdateCapabilities ret = new CoreOfflineMapUpdateCapabilities();
    ret.mHandle = handle;
    return ret;
  }

}

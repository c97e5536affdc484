/*
 * Holds a native capabilities handle. It is built only through the factory, which turns a zero
 * handle into null. Because dispose clears the handle after nativeDestroy, a repeat call does
 * nothing.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNetworkCapabilities {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityNetworkCapabilities() {
  }

  public static CoreUtilityNetworkCapabilities createCoreUtilityNetworkCapabilitiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetworkCapabilities ret = new CoreUtilityNetworkCapabilities();
    ret.mHandle = handle;
    return ret;
  }
}

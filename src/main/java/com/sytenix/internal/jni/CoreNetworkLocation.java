/*
 * Holds a native network location handle. The factory returns null for zero, and dispose destroys
 * a non-zero handle and then zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreNetworkLocation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreNetworkLocation() {
  }

  public static CoreNetworkLocation createCoreNetworkLocationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreNetworkLocation ret = new CoreNetworkLocation();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Holds a native handle in mHandle, 0 meaning none; dispose calls nativeDestroy only for a nonzero
 * handle and then clears it, and the factory returns null for 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssetType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityAssetType() {
  }

  public static CoreUtilityAssetType createCoreUtilityAssetTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssetType ret = new CoreUtilityAssetType();
    ret.mHandle = handle;
    return ret;
  }

}

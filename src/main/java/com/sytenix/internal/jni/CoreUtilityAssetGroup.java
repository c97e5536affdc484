/*
 * Keeps a native object's handle in mHandle, with 0 meaning none; dispose destroys it only when
 * set and then zeroes it, and the factory gives null for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssetGroup {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityAssetGroup() {
  }

  public static CoreUtilityAssetGroup createCoreUtilityAssetGroupFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssetGroup ret = new CoreUtilityAssetGroup();
    ret.mHandle = handle;
    return ret;
  }
}

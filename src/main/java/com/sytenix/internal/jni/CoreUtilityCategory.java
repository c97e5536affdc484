/*
 * Holds a native handle in mHandle, 0 meaning none; dispose destroys a set handle and then zeroes
 * it, so repeat calls are harmless, and the factory returns null for 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityCategory {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityCategory() {
  }

  public static CoreUtilityCategory createCoreUtilityCategoryFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityCategory ret = new CoreUtilityCategory();
    ret.mHandle = handle;
    return ret;
  }
}

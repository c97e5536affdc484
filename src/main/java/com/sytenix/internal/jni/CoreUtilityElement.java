/*
 * Wraps a native handle in mHandle where 0 means none; dispose destroys a held handle once and
 * clears the field, and the factory returns null for 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityElement() {
  }

  public static CoreUtilityElement createCoreUtilityElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityElement ret = new CoreUtilityElement();
    ret.mHandle = handle;
    return ret;
  }
}

/*
 * Holds a native handle in mHandle, with 0 meaning no object; dispose destroys a nonzero handle
 * once and zeroes the field, so a second call is a no-op, and the factory returns null for 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssociationGroupResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityAssociationGroupResult() {
  }

  public static CoreUtilityAssociationGroupResult createCoreUtilityAssociationGroupResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociationGroupResult ret = new CoreUtilityAssociationGroupResult();
    ret.mHandle = handle;
    return ret;
  }
}

/*
 * Wraps a native handle in mHandle where 0 means none; dispose destroys a held handle and zeroes
 * the field, so repeat calls do nothing, and the factory maps 0 to null.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssociation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityAssociation() {
  }

  public static CoreUtilityAssociation createCoreUtilityAssociationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociation ret = new CoreUtilityAssociation();
    ret.mHandle = handle;
    return ret;
  }
}

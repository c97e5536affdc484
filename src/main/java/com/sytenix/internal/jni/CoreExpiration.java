/*
 * Owns a native expiration handle with no accessors here; the factory maps a zero handle to null
 * and dispose frees the object once.
 */
package com.sytenix.internal.jni;

public class CoreExpiration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreExpiration() {
  }

  public static CoreExpiration createCoreExpirationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExpiration ret = new CoreExpiration();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Wraps a native related-query parameter handle with no public constructor; the factory returns
 * null for 0, and dispose destroys a non-zero handle and zeroes the field.
 */
package com.sytenix.internal.jni;

public class CoreRelatedQueryParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRelatedQueryParameters() {
  }

  public static CoreRelatedQueryParameters createCoreRelatedQueryParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRelatedQueryParameters ret = new CoreRelatedQueryParameters();
    ret.mHandle = handle;
    return ret;
  }
}

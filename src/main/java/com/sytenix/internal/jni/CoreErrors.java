/*
 * Wraps a native error collection by handle; getValueAsArray fetches its contents as a CoreArray,
 * and dispose destroys the native object and zeroes the handle, so a repeated call does nothing.
 */
package com.sytenix.internal.jni;

public class CoreErrors {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreErrors() {
  }

  public static CoreErrors createCoreErrorsFromHandle(long handle) {
    if (handle == 0) return null;
    CoreErrors ret = new CoreErrors();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getValueAsArray() {
    return CoreArray.createCoreArrayFromHandle(nativeGetValueAsArray(getHandle()));
  }
  private static native long nativeGetValueAsArray(long handle);
}

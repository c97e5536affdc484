/*
 * Thin holder of a native tracking-status handle. It is built only from a non-zero handle, and
 * dispose zeroes the field so that a second call does nothing.
 */
package com.sytenix.internal.jni;

public class CoreTrackingStatus {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTrackingStatus() {
  }

  public static CoreTrackingStatus createCoreTrackingStatusFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTrackingStatus ret = new CoreTrackingStatus();
    ret.mHandle = handle;
    return ret;
  }

}

/*
 * Holds the handle of a native KML color style. It can only be created from an existing handle,
 * with handle 0 giving null, and dispose releases the handle once and zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreKMLColorStyle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLColorStyle() {
  }

  public static CoreKMLColorStyle createCoreKMLColorStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLColorStyle ret = new CoreKMLColorStyle();
    ret.mHandle = handle;
    return ret;
  }

}

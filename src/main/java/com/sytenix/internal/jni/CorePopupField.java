/*
 * Holds a native popup field handle with no accessors. The factory maps 0 to null and adopts any
 * other handle, and dispose releases the handle and resets it to 0.
 */
package com.sytenix.internal.jni;

public class CorePopupField {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupField() {
  }

  public static CorePopupField createCorePopupFieldFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupField ret = new CorePopupField();
    ret.mHandle = handle;
    return ret;
  }

}

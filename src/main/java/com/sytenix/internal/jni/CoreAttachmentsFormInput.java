/*
 * Owns a native form input handle, reports its kind as a CoreAttachmentsFormInputType, and frees
 * the native object when dispose is called.
 */
package com.sytenix.internal.jni;

public class CoreAttachmentsFormInput {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after the destroy call makes a second dispose a no-op, so the same native
   * object is not freed twice.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAttachmentsFormInput() {
  }

  public static CoreAttachmentsFormInput createCoreAttachmentsFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAttachmentsFormInput ret = new CoreAttachmentsFormInput();
    ret.mHandle = handle;
    return ret;
  }

  public CoreAttachmentsFormInputType getObjectType() {
    return CoreAttachmentsFormInputType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}

package com.sytenix.internal.jni;

public class CorePopupAttachment {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupAttachment() {
  }

  public static CorePopupAttachment createCorePopupAttachmentFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupAttachment ret = new CorePopupAttachment();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreAttachmentsPopupElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAttachmentsPopupElement() {
  }

  public static CoreAttachmentsPopupElement createCoreAttachmentsPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAttachmentsPopupElement ret = new CoreAttachmentsPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

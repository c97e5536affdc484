package com.sytenix.internal.jni;

public class CoreFieldsPopupElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFieldsPopupElement() {
  }

  public static CoreFieldsPopupElement createCoreFieldsPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFieldsPopupElement ret = new CoreFieldsPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

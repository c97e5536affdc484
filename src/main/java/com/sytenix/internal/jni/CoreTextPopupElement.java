package com.sytenix.internal.jni;

public class CoreTextPopupElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTextPopupElement() {
  }

  public static CoreTextPopupElement createCoreTextPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTextPopupElement ret = new CoreTextPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

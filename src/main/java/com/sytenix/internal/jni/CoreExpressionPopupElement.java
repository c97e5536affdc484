package com.sytenix.internal.jni;

public class CoreExpressionPopupElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreExpressionPopupElement() {
  }

  public static CoreExpressionPopupElement createCoreExpressionPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExpressionPopupElement ret = new CoreExpressionPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

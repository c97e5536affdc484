package com.sytenix.internal.jni;

public class CoreRelationshipPopupElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRelationshipPopupElement() {
  }

  public static CoreRelationshipPopupElement createCoreRelationshipPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRelationshipPopupElement ret = new CoreRelationshipPopupElement();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CorePopupDefinition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupDefinition() {
  }

  public static CorePopupDefinition createCorePopupDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupDefinition ret = new CorePopupDefinition();
    ret.mHandle = handle;
    return ret;
  }

}

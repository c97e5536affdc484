package com.sytenix.internal.jni;

public class CoreFormElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFormElement() {
  }

  public static CoreFormElement createCoreFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFormElement ret = new CoreFormElement();
    ret.mHandle = handle;
    return ret;
  }

}

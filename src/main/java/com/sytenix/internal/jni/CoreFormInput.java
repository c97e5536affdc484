package com.sytenix.internal.jni;

public class CoreFormInput {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFormInput() {
  }

  public static CoreFormInput createCoreFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFormInput ret = new CoreFormInput();
    ret.mHandle = handle;
    return ret;
  }

}

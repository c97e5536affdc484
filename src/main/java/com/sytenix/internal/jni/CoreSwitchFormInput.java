package com.sytenix.internal.jni;

public class CoreSwitchFormInput {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSwitchFormInput() {
  }

  public static CoreSwitchFormInput createCoreSwitchFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSwitchFormInput ret = new CoreSwitchFormInput();
    ret.mHandle = handle;
    return ret;
  }

}

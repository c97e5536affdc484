package com.sytenix.internal.jni;

public class CoreFormGroupState {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFormGroupState() {
  }

  public static CoreFormGroupState createCoreFormGroupStateFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFormGroupState ret = new CoreFormGroupState();
    ret.mHandle = handle;
    return ret;
  }

}

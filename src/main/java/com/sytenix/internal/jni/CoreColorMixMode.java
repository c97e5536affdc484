package com.sytenix.internal.jni;

public class CoreColorMixMode {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreColorMixMode() {
  }

  public static CoreColorMixMode createCoreColorMixModeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreColorMixMode ret = new CoreColorMixMode();
    ret.mHandle = handle;
    return ret;
  }

}

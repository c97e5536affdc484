package com.sytenix.internal.jni;

public class CoreKMLViewRefreshMode {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLViewRefreshMode() {
  }

  public static CoreKMLViewRefreshMode createCoreKMLViewRefreshModeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLViewRefreshMode ret = new CoreKMLViewRefreshMode();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreKMLRefreshMode {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLRefreshMode() {
  }

  public static CoreKMLRefreshMode createCoreKMLRefreshModeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLRefreshMode ret = new CoreKMLRefreshMode();
    ret.mHandle = handle;
    return ret;
  }

}

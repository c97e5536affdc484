package com.sytenix.internal.jni;

public class CoreGroupVisibilityMode {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGroupVisibilityMode() {
  }

  public static CoreGroupVisibilityMode createCoreGroupVisibilityModeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGroupVisibilityMode ret = new CoreGroupVisibilityMode();
    ret.mHandle = handle;
    return ret;
  }

}

package com.sytenix.internal.jni;

public class CoreLightingMode {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLightingMode() {
  }

  public static CoreLightingMode createCoreLightingModeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLightingMode ret = new CoreLightingMode();
    ret.mHandle = handle;
    return ret;
  }

}

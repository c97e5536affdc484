package com.sytenix.internal.jni;

public class CoreBasemapStyle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBasemapStyle() {
  }

  public static CoreBasemapStyle createCoreBasemapStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBasemapStyle ret = new CoreBasemapStyle();
    ret.mHandle = handle;
    return ret;
  }

}

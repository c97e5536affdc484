package com.sytenix.internal.jni;

public class CoreBasemap {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBasemap() {
  }

  public static CoreBasemap createCoreBasemapFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBasemap ret = new CoreBasemap();
    ret.mHandle = handle;
    return ret;
  }

}

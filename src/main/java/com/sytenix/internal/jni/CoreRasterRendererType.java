package com.sytenix.internal.jni;

public class CoreRasterRendererType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRasterRendererType() {
  }

  public static CoreRasterRendererType createCoreRasterRendererTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRasterRendererType ret = new CoreRasterRendererType();
    ret.mHandle = handle;
    return ret;
  }

}

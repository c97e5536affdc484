package com.sytenix.internal.jni;

public class CoreImageServiceRaster {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreImageServiceRaster() {
  }

  public static CoreImageServiceRaster createCoreImageServiceRasterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreImageServiceRaster ret = new CoreImageServiceRaster();
    ret.mHandle = handle;
    return ret;
  }

}

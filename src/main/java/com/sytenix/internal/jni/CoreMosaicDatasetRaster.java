package com.sytenix.internal.jni;

public class CoreMosaicDatasetRaster {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreMosaicDatasetRaster() {
  }

  public static CoreMosaicDatasetRaster createCoreMosaicDatasetRasterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMosaicDatasetRaster ret = new CoreMosaicDatasetRaster();
    ret.mHandle = handle;
    return ret;
  }

}

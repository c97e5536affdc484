package com.sytenix.internal.jni;

public class CoreGeoPackageRaster {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoPackageRaster() {
  }

  public static CoreGeoPackageRaster createCoreGeoPackageRasterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoPackageRaster ret = new CoreGeoPackageRaster();
    ret.mHandle = handle;
    return ret;
  }

}

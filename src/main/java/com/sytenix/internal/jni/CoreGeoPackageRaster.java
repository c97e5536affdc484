package com.sytenix.internal.jni;

public class CoreGeoPackageRaster extends CoreRaster {
  protected CoreGeoPackageRaster() {
  }

  public static CoreGeoPackageRaster createCoreGeoPackageRasterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoPackageRaster ret = new CoreGeoPackageRaster();
    ret.mHandle = handle;
    return ret;
  }

}

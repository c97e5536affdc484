package com.sytenix.internal.jni;

public class CoreImageServiceRaster extends CoreRaster {
  protected CoreImageServiceRaster() {
  }

  public static CoreImageServiceRaster createCoreImageServiceRasterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreImageServiceRaster ret = new CoreImageServiceRaster();
    ret.mHandle = handle;
    return ret;
  }

}

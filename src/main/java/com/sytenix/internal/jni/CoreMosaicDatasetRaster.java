package com.sytenix.internal.jni;

public class CoreMosaicDatasetRaster extends CoreRaster {
  protected CoreMosaicDatasetRaster() {
  }

  public static CoreMosaicDatasetRaster createCoreMosaicDatasetRasterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMosaicDatasetRaster ret = new CoreMosaicDatasetRaster();
    ret.mHandle = handle;
    return ret;
  }

}
